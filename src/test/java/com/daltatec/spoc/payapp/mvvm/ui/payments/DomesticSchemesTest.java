/*
 * Runs sales, voids and refunds with domestic-scheme cards at the group account's terminals,
 * checking both the screens and the card balances the back end keeps. Scheme parameters come from
 * the menu's update-parameters action and are held in a static registry; tear-down resets it and
 * stops the back end. Amounts are typed in minor units, so each balance check is a start balance
 * minus or plus those units. The last test calls the registry's mode resolution directly, with no
 * screen.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.textsOf;
import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.activatedTerminal;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.awaitResult;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.charge;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.click;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.hold;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.newBackend;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.openFromHistory;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.sell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupMenu;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.backendstub.SeedCards;
import com.daltatec.backendstub.SeedUsers;
import com.daltatec.devicestub.CardReaderDevice;
import com.daltatec.spoc.payapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.CardParamsRegistry;
import unnamed.ConfigUtils;
import unnamed.ResellerParams;
import unnamed.SettingsStore;

/** The domestic schemes at the Bistro group's terminals: Cartes Bancaires with its parameters and limit, Dankort, PagoBANCOMAT. */
@RunWith(RobolectricTestRunner.class)
public class DomesticSchemesTest {

    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = newBackend();
    }

    /** The scheme parameters the registry loaded are this test's terminal's. */
    @After
    public void stopBackend() {
        backend.stop();
        // The registry is static, so without this reset its parameters would still be loaded at
        // the start of the next test.
        CardParamsRegistry.reset();
    }

    @Test
    public void aCartesBancairesCardPaysOnceUpdateParametersLoadsItsParametersAndOverItsLimitByChip() {
        PaymentsActivity activity = activatedTerminal(SeedUsers.BISTRO_USERNAME, SeedUsers.BISTRO_PASSWORD, 0, "BP-7501-0001");
        String pan = SeedCards.CARDS.get("cb").pan();

        // No CB parameters yet: the reader takes no CB card.
        charge(activity, "1200");
        // Before parameters are loaded, the card read ends on a not-supported dialog.
        hold("cb");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.Not_supported)));
        ShadowDialog.getLatestDialog().dismiss();
        // Cancelling, waiting for the result and starting a new sale return the screen to amount
        // entry for the next attempt.
        click(activity, R.id.cancelBtn);
        awaitResult(activity);
        click(activity, R.id.newSaleButton);

        click(activity, R.id.menuButton);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's update-parameters item as a tap on it would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menuUpdateParameters));
        // The loading has finished once the scheme is enabled, and the next update date is then
        // set in the future.
        waitFor(CardParamsRegistry::isConecsEnabled);
        assertTrue(CardParamsRegistry.isCbEnabled());
        assertTrue(ConfigUtils.getNextUpdateDate().after(new java.util.Date()));

        // With the parameters loaded, the same card now pays 12.00.
        sell(activity, "1200", "cb");

        // 64.00 is over the CB contactless limit (50.00): the card is to be inserted, and pays by chip.
        click(activity, R.id.newSaleButton);
        charge(activity, "6400");
        hold("cb");
        waitFor(() -> textsOf(activity.getWindow().getDecorView()).contains(activity.getString(R.string.capture_card_insert_text)));
        assertTrue(CardReaderDevice.get().isWaiting());
        SeedCards.Card card = SeedCards.CARDS.get("cb");
        // Inserting the same card's data pays by chip; insert returns whether the reader took the
        // card.
        assertTrue(CardReaderDevice.get().insert(card.pan(), card.expiry(), card.holder(), card.onlinePin(), card.aids()));
        awaitResult(activity);
        // 80000 − 1200 − 6400 = 72400: only the two paid sales are taken, and the refused first
        // attempt took nothing.
        assertEquals(80000L - 1200L - 6400L, backend.balanceOf(pan));
    }

    @Test
    public void aDankortCardPaysContactlessUpToTheDankortLimitOnly() {
        PaymentsActivity activity = activatedTerminal(SeedUsers.BISTRO_USERNAME, SeedUsers.BISTRO_PASSWORD, 2, "BK-1050-0003");

        // 35000 sells; 35001, one unit more, asks for the card to be inserted instead.
        sell(activity, "35000", "dankort");
        click(activity, R.id.newSaleButton);
        charge(activity, "35001");
        hold("dankort");
        waitFor(() -> textsOf(activity.getWindow().getDecorView()).contains(activity.getString(R.string.capture_card_insert_text)));
        // Only the first sale reached the back end, and its order carries currency code "208".
        assertEquals(1, backend.orders().size());
        assertEquals("208", backend.orders().get(0).currencyCode());
    }

    /** A Dankort sale is not voided on its own (the back end keeps it under the network's code): its amount goes back to the card presented. */
    @Test
    public void aDankortSalesVoidIsRefundedToTheCardPresented() {
        PaymentsActivity activity = activatedTerminal(SeedUsers.BISTRO_USERNAME, SeedUsers.BISTRO_PASSWORD, 2, "BK-1050-0003");
        String pan = SeedCards.CARDS.get("dankort").pan();
        sell(activity, "12500", "dankort");
        click(activity, R.id.newSaleButton);

        openFromHistory(activity, 0, R.id.detailsVoidButton);
        // The void starts a card read, so the card must be presented again.
        click(activity, R.id.detailsVoidButton);
        waitFor(() -> CardReaderDevice.get().isWaiting());
        hold("dankort");
        awaitResult(activity);
        assertTrue(textsOf(activity.getWindow().getDecorView()).contains(activity.getString(R.string.refund_completed)));
        // The 12500 taken by the sale and given back by the refund leave the card's balance at
        // 500000, where it stood before the sale.
        assertEquals(500000L, backend.balanceOf(pan));
    }

    /** Part of a CB sale refunded from its details is a refund of that amount: the sale is not voided. */
    @Test
    public void aPartialRefundOfACartesBancairesSaleRefundsItsAmountOnly() {
        PaymentsActivity activity = activatedTerminal(SeedUsers.BISTRO_USERNAME, SeedUsers.BISTRO_PASSWORD, 0, "BP-7501-0001");
        String pan = SeedCards.CARDS.get("cb").pan();
        click(activity, R.id.menuButton);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menuUpdateParameters));
        waitFor(CardParamsRegistry::isConecsEnabled);
        sell(activity, "2200", "cb");
        click(activity, R.id.newSaleButton);

        openFromHistory(activity, 0, R.id.detailsRefundButton);
        ((android.widget.EditText) activity.findViewById(R.id.detailsRefundAmount)).setText("3.00");
        // The amount is typed with a decimal point, so 3.00 is 300 minor units.
        click(activity, R.id.detailsRefundButton);
        waitFor(() -> CardReaderDevice.get().isWaiting());
        hold("cb");
        awaitResult(activity);
        assertTrue(textsOf(activity.getWindow().getDecorView()).contains(activity.getString(R.string.partial_refund_completed)));
        // 80000 − 2200 + 300 = 78100: the sale stays, and only 3.00 comes back.
        assertEquals(80000L - 2200L + 300L, backend.balanceOf(pan));
    }

    @Test
    public void aPagoBancomatCardIsReadWhereTheTerminalsBancomatConfigurationSupportsIt() {
        PaymentsActivity activity = activatedTerminal(SeedUsers.BISTRO_USERNAME, SeedUsers.BISTRO_PASSWORD, 1, "BM-2012-0002");

        charge(activity, "1800");
        hold("pagobancomat");
        // The card offers more than one application, so the screen asks which one to use.
        waitFor(() -> activity.findViewById(R.id.cardViewOption1) != null);
        click(activity, R.id.cardViewOption1);
        click(activity, R.id.buttonConfirm);
        awaitResult(activity);
        // The first option is the application whose AID is checked here.
        assertEquals("A0000001410001", unnamed.AppContainer.getInstance().getPaymentProcessor().getTransaction().getAid());
        assertEquals(60000L - 1800L, backend.balanceOf(SeedCards.CARDS.get("pagobancomat").pan()));
    }

    @Test
    public void aTerminalPreferringPagoBancomatConfiguresThatSchemeAloneWithItsOwnAid() {
        PaymentsActivity activity = activatedTerminal(SeedUsers.BISTRO_USERNAME, SeedUsers.BISTRO_PASSWORD, 1, "BM-2012-0002");
        SettingsStore settings = new SettingsStore();
        ResellerParams params = settings.getTerminalParams();
        params.preferredScheme = "PagoBANCOMAT";
        // The params are saved before charging, so the next card read uses the preferred scheme.
        settings.setParams(params);

        // The co-badged card's Maestro application is not configured, so no application choice opens.
        charge(activity, "1800");
        hold("pagobancomat");
        awaitResult(activity);
        assertEquals("A0000001410001", unnamed.AppContainer.getInstance().getPaymentProcessor().getTransaction().getAid());
        // The balance is the same as in the choice test: 60000 − 1800 = 58200.
        assertEquals(60000L - 1800L, backend.balanceOf(SeedCards.CARDS.get("pagobancomat").pan()));
    }

    @Test
    public void conecsIsReadOnlyAsItsModeAllowsOfTheCardsMode() {
        // Conecs by contact only, where CB is read both ways up to 50.00.
        assertEquals(CardParamsRegistry.MODE_CONTACT, CardParamsRegistry.resolveConecsMode(5000, CardParamsRegistry.MODE_CONTACT,
            CardParamsRegistry.MODE_BOTH));
        // No contactless limit: CB by contact only, so Conecs contactless only is not read at all.
        assertEquals(CardParamsRegistry.MODE_CONTACT, CardParamsRegistry.resolveCbMode(0, CardParamsRegistry.MODE_BOTH));
        assertEquals(CardParamsRegistry.MODE_NONE, CardParamsRegistry.resolveConecsMode(0, CardParamsRegistry.MODE_CONTACTLESS,
            CardParamsRegistry.MODE_BOTH));
    }
}
