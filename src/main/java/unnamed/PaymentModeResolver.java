/*
 * Picks one of three paths for a payment screen and turns the result of the chosen backend call
 * into a ScreenState. resolveMode decides from settings, a debug override and gateway conditions.
 * process then runs the surcharge or loyalty path; each first pushes an interim state through the
 * consumer and then returns the final state mapped from a CallResult. Any other mode returns
 * Initial.
 */
package unnamed;

public final class PaymentModeResolver implements LoyaltyProcessor {

    public final NetworkGateway networkGateway;

    public final DebugOverride debugOverride;

    public final WalletState walletState;

    public final SettingsStore settingsStore;

    public PaymentModeResolver(
            final WalletState walletState,
            final NetworkGateway networkGateway,
            final SettingsStore settingsStore,
            final DebugOverride debugOverride) {
        this.walletState = walletState;
        this.networkGateway = networkGateway;
        this.settingsStore = settingsStore;
        this.debugOverride = debugOverride;
    }

    @Override
    public ScreenState process(final String systemMessage, final ValueConsumer<ScreenState> send) {
        final PaymentMode mode = this.resolveMode();
        return switch (mode) {
            case LOYALTY -> this.resolveLoyalty(send);
            case SURCHARGE -> this.resolveSurcharge(systemMessage, send);
            default -> ScreenState.Initial.INSTANCE;
        };
    }

    public final PaymentMode resolveMode() {
        // Priority order is bypass or debug override first. Once surcharge is enabled, loyalty is
        // never considered, so a locked or blocked surcharge yields DEFAULT rather than LOYALTY.
        if (this.settingsStore.isBypassed() || this.debugOverride.invoke()) {
            return PaymentMode.DEFAULT;
        } else if (this.networkGateway.surchargeEnabled().invoke()) {
            // The lock alone suffices, while blocking needs both block conditions.
            return this.isSurchargeLocked() || this.isSurchargeBlocked()
                    ? PaymentMode.DEFAULT
                    : PaymentMode.SURCHARGE;
        } else if (this.walletState.loyaltyConfig().isEnabled() && this.walletState.loyaltyService().status().isActive()) {
            return PaymentMode.LOYALTY;
        }
        return PaymentMode.DEFAULT;
    }

    public final void emitMessage(final ValueConsumer<ScreenState> send) {
        final String message = this.walletState.messages().getMessage();
        if (!message.isEmpty()) {
            send.accept(new ScreenState.Message.WithMessage(message));
        }
    }

    public final ScreenState mapLoyaltyResult(final CallResult<LoyaltyStatus> r) {
        // Tested in order, so a body that has failed wins even if it is also completed. A null
        // body on success, or any other outcome that isn't cancelled, ends in LoyaltyError.
        if (r.isSuccess() && (r.getResponse().getBody() != null) && (((LoyaltyStatus) r.getResponse().getBody()).hasFailed())) {
            return ScreenState.Failure.NoError.INSTANCE;
        } else if (r.isSuccess() && (r.getResponse().getBody() != null) && (((LoyaltyStatus) r.getResponse().getBody()).isCompleted())) {
            return ScreenState.Initial.INSTANCE;
        } else if (r.isCancelled()) {
            return ScreenState.Initial.INSTANCE;
        }

        final TransactionError2 error =
                new TransactionError2(ErrorCode.UNEXPECTED, "loyalty unknown error");
        return new ScreenState.Failure.LoyaltyError(error);
    }

    public final ScreenState resolveSurcharge(final String currency, final ValueConsumer<ScreenState> send) {
        // Blank is sent before the fetch, which blocks until its CallResult returns.
        send.accept(ScreenState.Message.Blank.INSTANCE);
        return this.mapSurchargeResult(this.networkGateway.surchargeService().fetch(currency));
    }

    public final ScreenState mapSurchargeResult(final CallResult<SurchargeInfo> r) {
        // Only a successful non-applicable body, a cancel or an empty result go to Initial. A null
        // body on success, or anything else, falls through to the UNEXPECTED error.
        if (r.isSuccess() && (r.getResponse().getBody() != null) && r.getResponse().getBody().isApplicable()) {
            return ScreenState.Surcharge.eligible(r.getResponse().getBody().getAmount());
        } else if (r.isSuccess() && (r.getResponse().getBody() != null) && !r.getResponse().getBody().isApplicable()) {
            return ScreenState.Initial.INSTANCE;
        } else if (r.isCancelled()) {
            return ScreenState.Initial.INSTANCE;
        } else if (r.isEmpty()) {
            return ScreenState.Initial.INSTANCE;
        }

        return ScreenState.Surcharge.error(new TransactionError2(ErrorCode.UNEXPECTED));
    }

    public final ScreenState resolveLoyalty(final ValueConsumer<ScreenState> send) {
        // The message goes out before the check, whatever the check's outcome.
        this.emitMessage(send);
        return this.mapLoyaltyResult(this.walletState.loyaltyService().check());
    }

    public final boolean isSurchargeBlocked() {
        return this.networkGateway.firstBlockCondition().invoke() && this.networkGateway.secondBlockCondition().invoke();
    }

    public final boolean isSurchargeLocked() {
        return this.networkGateway.lockCondition().invoke();
    }
}
