/*
 * Loads payment-scheme parameters into a kernel session. initializeKernels drives the whole
 * sequence. It switches individual kernels on or off, resets the contact and contactless AID
 * stores, and derives a timestamp value from the refund limit. It then configures either the
 * single preferred scheme or every scheme in the allowed set, and finally writes the terminal
 * country code to a fixed list of kernels. Each scheme setter checks a scheme-specific gate and
 * loads contactless AIDs, adding contact AIDs only when the device has a contact reader.
 * applyKernelTags is a separate entry point that writes per-kernel tag lists.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Set;

public final class KernelConfigurator {

    /**
     * Raw tag identifiers of two or three bytes each; several share prefixes and some share whole
     * values.
     */
    public static final byte[] tagCardPrefix = {(byte) 0x9F, 0x06};
    public static final byte[] tagAidList = {(byte) 0xDF, (byte) 0xDF, 0x14};
    public static final byte[] tagTerminalType = {(byte) 0x9F, 0x09};
    public static final byte[] tagCountryCode = {(byte) 0xDF, (byte) 0xDF, 0x02};
    public static final byte[] tagCurrencyCode = {(byte) 0xDF, (byte) 0xDF, 0x03};
    public static final byte[] tagAmountAuth = {(byte) 0xDF, (byte) 0xDF, 0x10};
    public static final byte[] tagAmountOther = {(byte) 0xDF, (byte) 0xDF, 0x11};
    public static final byte[] tagTransactionDate = {(byte) 0xDF, (byte) 0xDF, 0x12};
    public static final byte[] tagTransactionType = {(byte) 0xDF, (byte) 0xDF, 0x18};
    public static final byte[] tagUnpredictableNumber = {(byte) 0xDF, (byte) 0xDF, 0x19};
    public static final byte[] tagPosEntryMode = {(byte) 0xDF, (byte) 0x81, 0x20};
    public static final byte[] tagAuthCode = {(byte) 0xDF, (byte) 0x81, 0x21};
    public static final byte[] tagCvmResults = {(byte) 0xDF, (byte) 0x81, 0x22};
    public static final byte[] tagPayWaveDefault = {(byte) 0x9F, 0x66};
    public static final byte[] tagIssuerAction = {(byte) 0x9F, 0x33};
    public static final byte[] tagDynamicData = {(byte) 0x9F, 0x1B};
    public static final byte[] tagApplicationLabel = {(byte) 0xDF, (byte) 0x81, 0x1B};
    public static final byte[] tagLanguage = {(byte) 0x9F, 0x1D};
    public static final byte[] tagTransactionSequence = {(byte) 0xDF, (byte) 0x81, 0x18};
    public static final byte[] tagTransactionStatus = {(byte) 0xDF, (byte) 0x81, 0x17};
    public static final byte[] tagCounter = {(byte) 0xDF, (byte) 0x81, 0x19};
    public static final byte[] tagAppVersion = {(byte) 0xDF, (byte) 0x81, 0x26};
    /**
     * tagFlagOn, tagFlagOff and tagEmpty hold identical bytes, as do tagAidList and tagCapability,
     * so a comparison by value cannot tell these names apart.
     */
    public static final byte[] tagFlagOn = {(byte) 0xDF, 0x01};
    public static final byte[] tagFlagOff = {(byte) 0xDF, 0x01};
    public static final byte[] tagAcquirer = {(byte) 0xDF, (byte) 0x81, 0x0C};
    public static final byte[] tagTerminalCapabilities = {(byte) 0xDF, (byte) 0x81, 0x1E};
    public static final byte[] tagNoCvm = {(byte) 0xDF, 0x00};
    public static final byte[] tagEmpty = {(byte) 0xDF, 0x01};
    public static final byte[] tagTwo = {(byte) 0xDF, 0x02};
    public static final byte[] tagCapability = {(byte) 0xDF, (byte) 0xDF, 0x14};
    public static final byte[] tagCurrencyExponent = {(byte) 0xDF, (byte) 0xDF, 0x22};
    public static final byte[] tagOrder = {(byte) 0xDF, (byte) 0x81, 0x24};
    public static final byte[] tagSuffix = {(byte) 0xDF, (byte) 0x81, 0x25};
    public static final byte[] tagUnusedPrefix = {(byte) 0x9F, 0x40};

    public static final byte[] limitBlock = {0x4C, 0x00, (byte) 0x80, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static final byte[] ttq64 = {0x40};
    public static final byte[] ttq08 = {0x08};
    public static final byte[] ttq20 = {0x20};
    public static final byte[] ttqBitmap = {(byte) 0xA0, (byte) 0x98, (byte) 0xC8};

    /**
     * Runs four kernel switches one after another, each built and executed through configureKernel
     * before the next. The contact kernel's state is read from the device at call time, so it
     * follows the hardware present when initializeKernels runs.
     */
    public static void configureContactless(KernelSession kernel) {
        // Contact follows the contact reader setting; CPACE and girocard off, UnionPay on
        boolean cb = AppContainer.getInstance().getDevice().hasContactReader();

        configureKernel(KernelType.K_CONTACT, cb, kernel);
        configureKernel(KernelType.K_CPACE, false, kernel);
        configureKernel(KernelType.K_GIROCARD, false, kernel);
        configureKernel(KernelType.K_UNIONPAY, true, kernel);
    }

    public static void configureKernel(KernelType kernelType, boolean enable,
                                       KernelSession kernel) {
        // Builds a switch command bound to the current KernelHost, the session's connection and
        // the session itself, and executes it immediately; nothing is returned to the caller.
        KernelSwitch.create(KernelHost.current(), kernel.getConnection(), kernel, kernelType, enable).execute();
    }

    /**
     * Configures only the given scheme, if it is among the allowed ones
     *
     * @param kernel            core contactless kernel
     * @param visaId            Visa AID
     * @param emvId             Mastercard AID
     * @param bancontactId      Bancontact AID
     * @param scheme            scheme name
     * @param receipt           Dankort setting
     * @param dankortId         Dankort AID
     * @param limit             Dankort limit
     * @param dinersId          Diners AID
     * @param amexId            AMEX AID
     * @param pagoBancomatAid   PagoBANCOMAT AID
     * @param multibancoAid     Multibanco AID
     * @param unionPayId        China Union Pay AID
     * @param allowedShortCodes schemes allowed on this terminal
     * @param transactionDate   value passed to every scheme
     */
    public static void configureSchemeByName(KernelSession kernel, byte[] visaId, byte[] emvId, byte[] bancontactId, String scheme, String receipt, byte[] dankortId, BigDecimal limit, byte[] dinersId, byte[] amexId, byte[] pagoBancomatAid, byte[] multibancoAid, byte[] unionPayId, Set<String> allowedShortCodes, byte[] transactionDate, TerminalAidConfig terminalAidConfig) {
        // Only schemes in the allowed set go further. For example, a preferred scheme of "Visa"
        // with allowedShortCodes holding only "Mastercard" returns here and configures nothing.
        if (!allowedShortCodes.contains(scheme)) {
            return;
        }
        // Scheme names must match exactly, case included; an unrecognised name matches no case and
        // configures nothing. Unlike configureSchemesFromSet, this path skips the
        // BancontactRules.isEnabled check and gives Monizze, Sodexo and Edenred their own setters,
        // each fed the Mastercard AID emvId.
        switch (scheme) {
            case "Visa":
                setVisaAIDs(kernel, visaId, transactionDate, terminalAidConfig);
                break;
            case "Mastercard":
                setMastercardAIDs(kernel, emvId, transactionDate, terminalAidConfig);
                break;
            case "Bancontact":
                setBancontactAIDs(kernel, bancontactId, transactionDate);
                break;
            case "PagoBANCOMAT":
                setBancomatAIDs(kernel, pagoBancomatAid, transactionDate);
                break;
            case "Dankort":
                setDankortAIDs(kernel, receipt, dankortId, limit, transactionDate);
                break;
            case "Diners":
                setDinersAIDs(kernel, dinersId, transactionDate);
                break;
            case "American Express":
                setAmexAIDs(kernel, amexId, transactionDate);
                break;
            case "China Union Pay":
                setUnionPayAIDs(kernel, unionPayId, transactionDate);
                break;
            case "Cartes Bancaires":
                // Cartes Bancaires and Conecs take neither an AID nor the timestamp; their setters
                // read limits and modes from settings instead.
                checkContactCb(kernel);
                break;
            case "Conecs":
                checkContactConecs(kernel);
                break;
            case "Multibanco":
                setMultibancoAIDs(kernel, multibancoAid, transactionDate, terminalAidConfig);
                break;
            case "Monizze":
                setMonizzeAIDs(kernel, emvId, transactionDate);
                break;
            case "Sodexo":
                setSodexoAIDs(kernel, emvId, transactionDate);
                break;
            case "Edenred":
                setEdenredAIDs(kernel, emvId, transactionDate);
                break;
        }
    }

    /**
     * Configure all schemes
     *
     * @param kernel        general kernel configuration
     * @param visaId        Visa AID
     * @param emvId         Mastercard AID
     * @param bancontactId  Bancontact AID
     * @param receipt       Dankort setting
     * @param dankortId     Dankort AID
     * @param limit         Dankort limit
     * @param dinersId      Diners AID
     * @param amexId        AMEX AID
     * @param unionPayId    China Union Pay AID
     * @param multibancoAid Multibanco
     * @param schemes       dedicated schemes
     * @param timeStamp     value passed to every scheme
     */
    public static void configureSchemesFromSet(KernelSession kernel, byte[] visaId, byte[] emvId, byte[] bancontactId, String receipt, byte[] dankortId, BigDecimal limit, byte[] dinersId, byte[] amexId, byte[] unionPayId, byte[] pagoBancomatAid, byte[] multibancoAid, Set<String> schemes, byte[] timeStamp, TerminalAidConfig terminalAidConfig) {
        // Each scheme is tested on its own, so any subset of the set is configured in this fixed
        // order. Names not listed here are ignored, and an empty set configures nothing.
        if (schemes.contains("Visa")) {
            setVisaAIDs(kernel, visaId, timeStamp, terminalAidConfig);
        }
        if (schemes.contains("Mastercard")) {
            setMastercardAIDs(kernel, emvId, timeStamp, terminalAidConfig);
        }
        if (schemes.contains("American Express")) {
            setAmexAIDs(kernel, amexId, timeStamp);
        }
        if (schemes.contains("Diners")) {
            setDinersAIDs(kernel, dinersId, timeStamp);
        }

        if (schemes.contains("PagoBANCOMAT")) {
            setBancomatAIDs(kernel, pagoBancomatAid, timeStamp);
        }
        if (schemes.contains("Dankort")) {
            setDankortAIDs(kernel, receipt, dankortId, limit, timeStamp);
        }
        // The three voucher schemes share one call. One, two or all three of them present load the
        // shared voucher AIDs once, from the Mastercard AID emvId, instead of the per-brand
        // setters that configureSchemeByName uses.
        if (schemes.contains("Monizze") || schemes.contains("Sodexo") || schemes.contains("Edenred")) {
            setSharedVoucherAIDs(kernel, emvId, timeStamp);
        }
        if (schemes.contains("Multibanco")) {
            setMultibancoAIDs(kernel, multibancoAid, timeStamp, terminalAidConfig);
        }
        // Bancontact needs both the global isEnabled flag and an entry in the set here, and
        // setBancontactAIDs then checks isSupported as well.
        if (BancontactRules.isEnabled() && schemes.contains("Bancontact")) {
            setBancontactAIDs(kernel, bancontactId, timeStamp);
        }
        if (schemes.contains("Cartes Bancaires")) {
            checkContactCb(kernel);
        }
        if (schemes.contains("Conecs")) {
            checkContactConecs(kernel);
        }
        if (schemes.contains("China Union Pay")) {
            setUnionPayAIDs(kernel, unionPayId, timeStamp);
        }
    }

    /**
     * Resets both AID stores. initializeKernels calls this after switching kernels and before any
     * scheme setter, so the setters load into freshly reset stores.
     */
    public static void initDefaults() {
        ContactlessAidConfig.reset();
        ContactAidConfig.reset();
    }

    public static void setVisaAIDs(KernelSession kernel, byte[] VisaId, byte[] timeStamp, TerminalAidConfig terminalAidConfig) {
        // The exclusion gate comes first, so an excluded scheme touches neither store. Contactless
        // AIDs always load when the scheme is not excluded, while contact parameters need a
        // contact reader, so a contactless-only device ends up with the contactless set alone. The
        // other card-brand setters below follow this shape.
        if (!VisaRules.isExcluded()) {
            ContactlessAidConfig.setVisaAids(kernel, VisaId, timeStamp, terminalAidConfig); // Visa
            if (AppContainer.getInstance().getDevice().hasContactReader()) {//Visa contact parameters
                // The contact store gets no AID bytes, only the timestamp and the terminal config.
                ContactAidConfig.setVisaAids(kernel, timeStamp, terminalAidConfig);
            }
        }
    }

    public static void setMastercardAIDs(KernelSession kernel, byte[] MChipId, byte[] timeStamp, TerminalAidConfig terminalAidConfig) {
        if (!MastercardRules.isExcluded()) {
            ContactlessAidConfig.setMastercardAids(kernel, MChipId, timeStamp, terminalAidConfig);
            if (AppContainer.getInstance().getDevice().hasContactReader()) {
                ContactAidConfig.setMastercardAids(kernel, timeStamp, terminalAidConfig);
            }
        }
    }

    public static void setAmexAIDs(KernelSession kernel, byte[] AmexId, byte[] timeStamp) {
        if (!AmexRules.isExcluded()) {
            ContactlessAidConfig.setAmexAids(kernel, AmexId, timeStamp);
            if (AppContainer.getInstance().getDevice().hasContactReader()) {
                ContactAidConfig.setAmexAids(kernel, timeStamp);
            }
        }
    }

    public static void setDinersAIDs(KernelSession kernel, byte[] DinersID, byte[] timeStamp) {
        if (!DinersRules.isExcluded()) {
            ContactlessAidConfig.setDinersAids(kernel, DinersID, timeStamp); // configure Diners
            if (AppContainer.getInstance().getDevice().hasContactReader()) {
                ContactAidConfig.setDinersAids(kernel, timeStamp);
            }
        }
    }

    public static void setMultibancoAIDs(KernelSession kernel, byte[] MultibancoID, byte[] timeStamp, TerminalAidConfig terminalAidConfig) {
        // Support comes from SchemeCheckUtils rather than a rules class; when unsupported, it logs
        // and returns before either store changes. The contact call, unlike the contactless one,
        // receives no terminalAidConfig.
        if (!SchemeCheckUtils.isMultibancoSupported()) {
            Logger2.debug("setAllMultibancoAIDs Multibanco is not supported");
            return;
        }
        ContactlessAidConfig.setMultibancoAids(kernel, MultibancoID, timeStamp, terminalAidConfig);
        if (AppContainer.getInstance().getDevice().hasContactReader()) {
            ContactAidConfig.setMultibancoAids(kernel, timeStamp);
        }
    }

    public static void setBancomatAIDs(KernelSession kernel, byte[] BancomatID, byte[] timeStamp) {
        // Support is decided from the stored Bancomat config and profile together, both read fresh
        // from settings on each call; when unsupported, neither store is touched.
        if (!DomesticSchemeUtils.isBancomatSupported(AppContainer.getInstance().getSettings().getBancomatConfig(), AppContainer.getInstance().getSettings().getBancomatProfile())) {
            Logger2.debug("setAllBancomatAIDs Bancomat is not supported");
            return;
        }
        Logger2.debug("setAllBancomatAIDs Bancomat nfc is supported");
        ContactlessAidConfig.setBancomatAids(kernel, BancomatID, timeStamp);
        if (AppContainer.getInstance().getDevice().hasContactReader()) {
            Logger2.debug("setAllBancomatAIDs Bancomat contact is supported");
            ContactAidConfig.setBancomatAids(kernel, timeStamp);
        }
    }

    public static void setBancontactAIDs(KernelSession kernel, byte[] BancontactID, byte[] timeStamp) {
        // This is a positive isSupported gate, where the card brands above use isExcluded.
        if (BancontactRules.isSupported()) {
            ContactlessAidConfig.setBancontactAids(kernel, BancontactID, timeStamp);
            if (AppContainer.getInstance().getDevice().hasContactReader()) {
                ContactAidConfig.setBancontactAids(kernel, timeStamp);
            }
        }
    }

    public static void setUnionPayAIDs(KernelSession kernel, byte[] UnionID, byte[] timeStamp) {
        // Union Pay's exclusion flag is read from ValueChecker.instance rather than from a rules
        // class.
        if (!ValueChecker.instance.isUnionPayExcluded()) {
            ContactlessAidConfig.setUnionPayAids(kernel, UnionID, timeStamp);
            if (AppContainer.getInstance().getDevice().hasContactReader()) {
                ContactAidConfig.setUnionPayAids(kernel, timeStamp);
            }
        }
    }

    public static void setCountryCodes(KernelSession kernel, byte[] gst) {
        // Fixed list of eight kernels that receive the country code. Kernels not listed, such as
        // K_UNIONPAY, which configureContactless enables, get none from this method.
        KernelType[] kernelCode = {
                KernelType.K_PAYWAVE,
                KernelType.K_MCL,
                KernelType.K_CONTACT,
                KernelType.K_DISCOVER,
                KernelType.K_EXPRESS_PAY,
                KernelType.K_PAGOBANCOMAT,
                KernelType.K_PURE,
                KernelType.K_MBS
        };
        byte[] countryCodeTagId = {(byte) 0x9F, 0x1A};//Terminal Country Code tag ID
        for (KernelType kernelIdx : kernelCode) {
            // One tag write per kernel, each executed before the next, with gst passed as given;
            // its length and encoding are the caller's to get right.
            KernelTagWriter.writeTag(kernel.getConnection(), kernel, kernelIdx, countryCodeTagId, gst).execute();
            Logger2.debug("Added country code: " + NetworkUtils.bytesToHex(gst) + " for kernel: " + kernelIdx);
        }
    }

    public static void setDankortAIDs(KernelSession kernel, String receipt, byte[] DankortId, BigDecimal limit, byte[] timeStamp) {
        // The limit AIDs sit inside the enabled branch, so a disabled Dankort never receives them,
        // even when isLimitAllowed would accept the receipt and limit. When both checks pass, the
        // limit sets are added after the base sets in each store.
        if (ReceiptCheck.isDankortEnabled(receipt)) {
            ContactlessAidConfig.setDankortAids(kernel, DankortId, timeStamp);
            if (AppContainer.getInstance().getDevice().hasContactReader()) {
                ContactAidConfig.setDankortAids(kernel, timeStamp);
            }

            if (ReceiptCheck.isLimitAllowed(receipt, limit)) {
                ContactlessAidConfig.setDankortLimitAids(kernel, DankortId, timeStamp);

                if (AppContainer.getInstance().getDevice().hasContactReader()) {
                    ContactAidConfig.setDankortLimitAids(kernel, timeStamp);
                }
            }
        }
    }

    public static void setSharedVoucherAIDs(KernelSession kernel, byte[] SharedId, byte[] timeStamp) {
        // No exclusion or support gate applies: the voucher setters below load their AIDs whenever
        // called, and the contact ones only with a contact reader.
        ContactlessAidConfig.setVoucherAids(kernel, SharedId, timeStamp);
        if (AppContainer.getInstance().getDevice().hasContactReader()) {
            ContactAidConfig.setVoucherAids(kernel, timeStamp);//Shared Voucher contact
        }
    }

    public static void setMonizzeAIDs(KernelSession kernel, byte[] monizzeAIDs, byte[] timeStamp) {
        // When chosen through configureSchemeByName, Monizze, Sodexo and Edenred each get their
        // own contactless and contact calls.
        ContactlessAidConfig.setMonizzeAids(kernel, monizzeAIDs, timeStamp);
        if (AppContainer.getInstance().getDevice().hasContactReader()) {
            ContactAidConfig.setMonizzeAids(kernel, timeStamp);//Monizze contact
        }
    }

    public static void setSodexoAIDs(KernelSession kernel, byte[] monizzeAIDs, byte[] timeStamp) {
        ContactlessAidConfig.setSodexoAids(kernel, monizzeAIDs, timeStamp);
        if (AppContainer.getInstance().getDevice().hasContactReader()) {
            ContactAidConfig.setSodexoAids(kernel, timeStamp); //Sodexo contact
        }
    }

    public static void setEdenredAIDs(KernelSession kernel, byte[] edenredAIDs, byte[] timeStamp) {
        ContactlessAidConfig.setEdenredAids(kernel, edenredAIDs, timeStamp);
        if (AppContainer.getInstance().getDevice().hasContactReader()) {
            ContactAidConfig.setEdenredAids(kernel, timeStamp); //Edenred contact
        }
    }

    public static void applyKernelTags(KernelSession kernel, KernelParams kernelParams) {
        // Walks the tags in list order, writing each one to the kernel resolved from the
        // kernelParams id, at its index. Entries with a null tag id or a zero-length value are
        // skipped.
        for (TagValue tag : kernelParams.getTags()) {
            if (tag.getTag() != null && tag.getValue().length != 0) {
                Logger2.info("kernel id: " + NetworkUtils.toHex(kernelParams.getKernelId()) + " index: " + kernelParams.getIndex() + " tag: " + NetworkUtils.bytesToHex(tag.getTag()) + " value: " + NetworkUtils.bytesToHex(tag.getValue()));
                // The index is cast to byte, so values above 127 wrap; for example, 200 becomes
                // -56. The final 0x80 argument is the same for every write.
                KernelTagWriter.writeIndexedTag(kernel.getConnection(), kernel, KernelType.fromId(kernelParams.getKernelId()), tag.getTag(), tag.getValue(), (byte) kernelParams.getIndex(), (byte) 0x80).execute();
            }
        }
    }

    public static void initializeKernels(KernelSession kernel, byte[] visaId, byte[] mastercardId, byte[] bancontactId, String receipt, byte[] dankortId, BigDecimal limit, byte[] dinersId, byte[] amexId, byte[] pagoBancomatAid, byte[] multibancoAid, byte[] unionPayId, byte[] countryCode, Set<String> schemes, TerminalAidConfig terminalAidConfig) {
        // Order matters: kernels are switched first, then the stores are reset, then scheme AIDs
        // are loaded, and the country code is written last.
        configureContactless(kernel);

        initDefaults();
        final String scheme = AppContainer.getInstance().getSettings().getPreferredScheme();
        final Integer refundLimit = new SettingsStore().getTerminalParams().getRefundLimit();
        // This default applies whenever the terminal params carry no refund limit.
        byte[] timeStamp = NetworkUtils.hexToBytes("00033450");//default value
        if (refundLimit != null) {
            // The 1000L factor makes the product a long, so a large refund limit cannot overflow
            // int. For example, a refund limit of 5 gives tt = 120000 + 5000 = 125000. If
            // toNumericString yields plain decimal digits, hexToBytes reads "125000" as the three
            // bytes 0x12 0x50 0x00.
            final long tt = 120000 + (refundLimit * 1000L);
            final String HHmmss = NetworkUtils.toNumericString(tt);
            timeStamp = NetworkUtils.hexToBytes(HHmmss);
        }
        //no preferred scheme: configure every allowed scheme
        if (scheme == null) {
            // Argument order differs between the two paths. Here unionPayId comes before
            // pagoBancomatAid, while configureSchemeByName takes it after multibancoAid, so
            // swapping positions would hand one scheme another scheme's AID.
            configureSchemesFromSet(kernel, visaId, mastercardId, bancontactId, receipt, dankortId, limit, dinersId, amexId, unionPayId, pagoBancomatAid, multibancoAid, schemes, timeStamp, terminalAidConfig);
        } else {
            //preferred scheme: configure only that one
            configureSchemeByName(kernel, visaId, mastercardId, bancontactId, scheme, receipt, dankortId, limit, dinersId, amexId, pagoBancomatAid, multibancoAid, unionPayId, schemes, timeStamp, terminalAidConfig);

        }
        // Runs on both paths, after every scheme setter, for the fixed kernel list in
        // setCountryCodes.
        setCountryCodes(kernel, countryCode);
    }

    public static void checkContactCb(KernelSession kernel) {
        boolean contactCB;
        boolean contactLessCb;
        // The limit amount in minor units, rounded after scaling by 100; for example, 25.5 becomes
        // 2550.
        final long amount = Math.round(AppContainer.getInstance().getSettings().getCardLimits().getLimitAmount() * 100.0);

        final int cbIndex = CardParamsRegistry.resolveCbMode(amount, AppContainer.getInstance().getSettings().getCardLimits().getCardMode());
        // Mode 3 adds contact AIDs only, 2 contactless only, 0 both, and any other value neither.
        // Contact AIDs here are added without the hasContactReader check used by the other
        // setters.
        switch (cbIndex) {
            case 3:
                contactCB = ContactAidConfig.addCbAids(kernel);//CB Contact
                contactLessCb = false;
                break;
            case 2:
                contactLessCb = ContactlessAidConfig.addCbAids(kernel, amount);
                contactCB = false;
                break;
            case 0:
                contactCB = ContactAidConfig.addCbAids(kernel);//CB Contact
                contactLessCb = ContactlessAidConfig.addCbAids(kernel, amount);
                break;
            default:
                contactCB = false;
                contactLessCb = false;
        }
        // The outcomes are only logged, not returned, so callers cannot tell whether any CB AIDs
        // were added.
        Logger2.debug("Has contact CB: %s", contactCB);
        Logger2.debug("Has contactless CB: %s", contactLessCb);
    }

    public static void checkContactConecs(KernelSession kernel) {
        boolean contactConecs;
        boolean contactlessConecs;
        final long amount = Math.round(AppContainer.getInstance().getSettings().getCardLimits().getLimitAmount() * 100.0);
        // Same three-way split as checkContactCb, but the mode also depends on the separate Conecs
        // mode setting, besides the card mode and the amount.
        final int cardParamId = CardParamsRegistry.resolveConecsMode(amount, AppContainer.getInstance().getSettings().getCardLimits().getConecsMode(), AppContainer.getInstance().getSettings().getCardLimits().getCardMode());
        switch (cardParamId) {
            case 3:
                contactConecs = ContactAidConfig.addConecsAids(kernel);//Conecs Contact
                contactlessConecs = false;
                break;
            case 2:
                contactlessConecs = ContactlessAidConfig.addConecsAids(kernel, amount);
                contactConecs = false;
                break;
            case 0:
                contactConecs = ContactAidConfig.addConecsAids(kernel);//Conecs Contact
                contactlessConecs = ContactlessAidConfig.addConecsAids(kernel, amount);
                break;
            default:
                contactConecs = false;
                contactlessConecs = false;
        }
        Logger2.debug("Has contact Conecs: %s", contactConecs);
        Logger2.debug("Has contactless Conecs: %s", contactlessConecs);
    }
}
