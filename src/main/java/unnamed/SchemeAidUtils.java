/*
 * Static helpers for card payment scheme decisions. They match AID hex strings against fixed
 * prefixes, look up scheme parameters in CardParamsRegistry, read CVM result bytes, build and
 * order scheme lists, and return fixed terminal byte arrays. Most getters log their arguments,
 * then return the registry value when isSupportedAid accepts the AID, or a fallback of "", 0,
 * false or null. Many methods read the current transaction from AppContainer's payment processor.
 * cachedSchemeSupport is the one piece of shared state that changes: isAnySchemeSupported fills it
 * lazily and resetSupportedCache clears it. parseTlvList feeds productsFromBytes, which feeds
 * isContactProductDeactivated.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class SchemeAidUtils {
    /**
     * The five prefix fields are public, static and not final, so startsWithKnownPrefix reads
     * whatever they hold when it is called. It compares them with an upper-cased AID, so a prefix
     * stored in lower case would never match.
     */
    public static String schemeAidPrefixOne = "A000000266";
    public static String schemeAidPrefixTwo = "A000000754";
    public static String schemeAidPrefixThree = "A000000671";
    public static String schemeAidPrefixFour = "A000000405";
    public static String schemeAidPrefixFive = "A000000436";

    /**
     * Returns each non-zero scheme id once, in the order it first appears; an id of 0 is never
     * collected.
     */
    public static List<Integer> getDistinctSchemeIds(List<SchemeEntry> paramList) {
        List<Integer> arrayList = new ArrayList();
        for (SchemeEntry schemeEntry : paramList) {
            // Duplicates are found with indexOf on the growing result, so the cost is quadratic in
            // the number of entries. Example: ids 3, 0, 5, 3 give [3, 5].
            if (!(schemeEntry.getSchemeId() == 0 || arrayList.indexOf(Integer.valueOf(schemeEntry.getSchemeId())) != -1)) {
                arrayList.add(Integer.valueOf(schemeEntry.getSchemeId()));
            }
        }
        return arrayList;
    }

    public static boolean isConfiguredCardAid(byte[] bArr, TerminalAidConfig terminalAidConfig) {
        // True needs one of the three AID tests on the hex of bArr to pass and the config to have
        // non-null aid parameters. Because of the short-circuit, terminalAidConfig is only
        // dereferenced after an AID test has passed.
        return (SchemeAidUtils.isVisaAid(NetworkUtils.bytesToHex(bArr)) || SchemeAidUtils.isContainedSpecialAid(NetworkUtils.bytesToHex(bArr)) || SchemeCheckUtils.isMatchingAid(NetworkUtils.bytesToHex(bArr))) && terminalAidConfig.getAidParameters() != null;
    }

    public static String getAcceptanceSystemLogicalNumber(String aID, int applicationTypeId) {
        Logger2.debug("getAcceptanceSystemLogicalNumber aid: %s", aID);
        Logger2.debug("getAcceptanceSystemLogicalNumber applicationTypeId: %s", applicationTypeId);
        // Unsupported AIDs get an empty string, so callers cannot tell "unsupported" from a
        // registry value that is itself empty.
        return isSupportedAid(aID) ? CardParamsRegistry.getAcceptanceSystemLogicalNumber(aID, applicationTypeId) : "";
    }

    public static boolean isOnlinePinRequired(String aID) {
        Logger2.debug("isOnlinePin aid: %s", aID);
        // Unlike the other boolean getters here, the fallback for an unsupported AID is true, so
        // online PIN is required unless the registry says otherwise.
        return isSupportedAid(aID) ? CardParamsRegistry.isOnlinePin(aID) : true;
    }

    public static List<SchemeEntry> listSchemesIfEnabled(boolean enabled, long amount, String aid) {
        // When disabled, this returns a new empty mutable list rather than a shared constant, so
        // callers may add to the result.
        return enabled ? listAllSchemes(amount, aid) : new ArrayList();
    }

    public static boolean isOnlineRefundAllowed(String aid) {
        Logger2.debug("isOnlineRefund aid: %s", aid);
        // Unsupported AIDs never allow an online refund.
        return isSupportedAid(aid) ? CardParamsRegistry.isOnlineRefund(aid) : false;
    }

    public static String getBankCode(String aID, int applicationTypeId) {
        Logger2.debug("getBankCode aid: %s", aID);
        Logger2.debug("getBankCode applicationTypeId: %s", applicationTypeId);
        return isSupportedAid(aID) ? CardParamsRegistry.getBankCode(aID, applicationTypeId) : "";
    }

    public static boolean isPaymentDirectoryAid(String aID) {
        // A plain substring test of a fixed hex string, so the directory name may appear anywhere
        // in aID; a null aID gives false.
        return aID != null && aID.contains("315041592E5359532E4444463031");
    }

    public static String getBankIdForSpecificScheme(String aID) {
        Logger2.debug("getBankIdForSpecificScheme aid: %s", aID);
        // The Cartes Bancaires test runs first, so an AID that both registry checks would accept
        // gets "NET_CBAE". Anything else gets "UNK".
        if (CardParamsRegistry.isCartesBancairesAid(aID)) {
            return "NET_CBAE";
        } else if (CardParamsRegistry.isConecsAid(aID)) {
            return "NET_CNCS";
        } else {
            return "UNK";
        }
    }

    public static boolean isTerminalFlagEnabled() {
        PaymentProcessor paymentProcessor = AppContainer.getInstance().getPaymentProcessor();
        // True when either processor flag is set.
        return paymentProcessor.isFeatureEnabled() || paymentProcessor.isCvmVerified();
    }

    public static int getBit(byte number, int bit) {
        // The byte is sign-extended before the shift, so for bits 0 to 7 the result is exactly
        // that bit. Example: number 0x40 and bit 6 give 1, while bit 5 gives 0.
        return (number >> bit) & 1;
    }

    public static boolean isCbOrConecsEligible(String scheme) {
        // Exact, case-sensitive name match, so scheme must not be null. A name other than "CB" or
        // "CONECS" is never eligible.
        if (scheme.equals("CB")) {
            return CardParamsRegistry.isCbEnabled() && !CardParamsRegistry.isCbSuspended();
        }
        if (scheme.equals("CONECS")) {
            // Conecs suspension depends on the device mode, which is read through a new
            // DeviceModeChecker on every call.
            return CardParamsRegistry.isConecsEnabled() && !CardParamsRegistry.isConecsSuspended(new DeviceModeChecker().getMode());
        }
        return false;
    }

    public static String getCardAcceptorName(String aID, int applicationTypeId) {
        Logger2.debug("getCardAcceptorName aid: %s", aID);
        Logger2.debug("getCardAcceptorName applicationTypeId: %s", applicationTypeId);
        // Same gate as the other string getters: the registry is consulted only for a supported
        // AID; otherwise the result is "".
        return isSupportedAid(aID) ? CardParamsRegistry.getCardAcceptorName(aID, applicationTypeId) : "";
    }

    public static boolean isCbEnabled() {
        return CardParamsRegistry.isCbEnabled();
    }

    public static String getContractNumber(String aID, int applicationTypeId) {
        Logger2.debug("getContractNumber aid: %s", aID);
        Logger2.debug("getContractNumber applicationTypeId: %s", applicationTypeId);
        // Returns "" for an unsupported AID, matching getBankCode and getSiret.
        return isSupportedAid(aID) ? CardParamsRegistry.getContractNumber(aID, applicationTypeId) : "";
    }

    public static boolean isCbOrConecsEnabled() {
        // Same test as isCbOrConecsSupported.
        return CardParamsRegistry.isCbEnabled() || CardParamsRegistry.isConecsEnabled();
    }

    public static byte[] getTerminalTypeBytes() {
        // Returns a single byte chosen by terminal mode: 0xF0 ((byte) -16) in advanced mode, 0x40
        // otherwise. A new array is returned on each call, so callers may change it.
        if (AppContainer.getInstance().getTerminalConfig().isAdvancedMode()) {
            return new byte[]{(byte) -16};
        }
        return new byte[]{(byte) 64};
    }

    public static boolean isTestCardInCurrentScheme(String bin) {
        // Tests the bin against the current transaction's AID. With no transaction the answer is
        // false.
        RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        if (transaction != null) {
            return isTestCard(transaction.getAid(), bin);
        }
        return false;
    }

    /**
     * Returns a LogoResources value rather than a registry id. The accepted names are the same
     * strings that listAllSchemes uses. The null check is needed because a switch on a null String
     * throws.
     */
    public static int getSchemeIdByName(String name) {
        if (name == null) {
            return LogoResources.defaultLogo;
        }
        switch (name) {
            case "Sodexo":
                return LogoResources.sodexo;
            case "Monizze":
                return LogoResources.monizze;
            case "China Union Pay":
                return LogoResources.chinaUnionPay;
            case "Dankort":
                return LogoResources.dankort;
            case "Multibanco":
                return LogoResources.multibanco;
            case "American Express":
                return LogoResources.amex;
            case "Edenred":
                return LogoResources.edenred;
            case "Mastercard":
                return LogoResources.mastercard;
            case "Visa":
                return LogoResources.visa;
            case "Bancontact":
                return LogoResources.bancontact;
            case "PagoBANCOMAT":
                return LogoResources.pagoBancomat;
            case "Cartes Bancaires":
                return LogoResources.cartesBancaires;
            case "Conecs":
                return LogoResources.conecs;
            case "Diners":
                return LogoResources.diners;
            // Any unrecognised name, including different capitalisation, falls back to the default
            // logo.
            default:
                return LogoResources.defaultLogo;
        }
    }

    public static boolean isTestCard(String aID, String bin) {
        Logger2.debug("isTestCard aid: %s", aID);
        Logger2.debug("isTestCard bin: %s", bin);
        // Unsupported AIDs are never treated as test cards.
        return isSupportedAid(aID) ? CardParamsRegistry.isTestCard(aID, bin) : false;
    }

    /**
     * The checks run in a fixed order and the first match wins: Cartes Bancaires AID, Conecs AID,
     * binIssuer as a Conecs product (looked up by kernel), an AID containing A000000333, and then
     * CardLabelUtils. The result is a LogoResources-style id, the same kind getSchemeIdByName
     * returns.
     */
    public static int resolveKernelId(String aID, String binIssuer, int category, String kernel, String tip) {
        if (CardParamsRegistry.isCartesBancairesAid(aID)) {
            return LogoResources.cartesBancaires;
        } else if (CardParamsRegistry.isConecsAid(aID)) {
            return CardParamsRegistry.getSchemeIdForConecsAid(aID);
        } else if (CardParamsRegistry.isConecsProductAid(binIssuer)) {
            return CardParamsRegistry.getSchemeIdForProduct(kernel);
        } else {
            if (SchemeAidUtils.isSchemeA333(aID)) {
                return LogoResources.chinaUnionPay;
            }
            return CardLabelUtils.resolveSchemeId(binIssuer, category, tip);
        }
    }

    public static boolean isVisaCardSelectedCurrent() {
        // The transaction may be null here; isVisaCardSelected handles that and returns false.
        return SchemeAidUtils.isVisaCardSelected(AppContainer.getInstance().getPaymentProcessor().getTransaction());
    }

    /**
     * A null or empty array, and any array that matches no rule, maps to K_MCL. "03" is tested
     * before "02", so a hex string containing both gives K_PAYWAVE. The K_CONTACT test looks only
     * at the first byte.
     */
    public static KernelType resolveContactlessKernel(byte[] kernelBytes) {
        if (kernelBytes == null || kernelBytes.length == 0) {
            return KernelType.K_MCL;
        }
        String hex = NetworkUtils.bytesToHex(kernelBytes);
        if (hex.contains("03")) {
            return KernelType.K_PAYWAVE;
        } else if (hex.contains("02")) {
            return KernelType.K_MCL;
        } else if (kernelBytes[0] == KernelIdMapper.getKernelId(KernelType.K_CONTACT)) {
            return KernelType.K_CONTACT;
        } else {
            return KernelType.K_MCL;
        }
    }

    public static boolean isVisaCardSelected(RequestOptions transaction) {
        // A missing transaction, a null AID or an empty AID all give false before isVisaAid is
        // reached.
        return (transaction == null || transaction.getAid() == null || transaction.getAid().isEmpty()) ? false : isVisaAid(transaction.getAid());
    }

    /**
     * Any exception from the registry is swallowed and null is returned, the same as for an
     * unsupported AID, so callers must handle null.
     */
    public static byte[] getKernelForAid(String aID) {
        Logger2.debug("getKernelForAID aid: %s", aID);
        try {
            return isSupportedAid(aID) ? CardParamsRegistry.getKernelForAid(aID) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isVisaAid(String aID) {
        // The match is a substring test, not a prefix test, so the value can occur anywhere in
        // aID.
        return (aID == null || aID.isEmpty()) ? false : aID.contains("A000000003");
    }

    public static String getMerchantCodeIfValid(String aID, SettingsStore settings) {
        // Gives null for any AID that is not PagoBancomat, so settings are only read for that
        // scheme.
        return DomesticSchemeUtils.isPagoBancomatAid(aID) ? DomesticSchemeUtils.getMerchantCode(settings) : null;
    }

    public static boolean isSignatureOrNoCvmForCurrentAid(CvmResult cvmResult) {
        // Needs a supported AID on the current transaction before the CVM code is examined.
        return isCurrentAidSupported() ? isSignatureOrNoCvmResult(cvmResult) : false;
    }

    /**
     * Returns 0 both for an unsupported AID and when the registry throws, so 0 cannot be told
     * apart from a configured limit of zero.
     */
    public static long getMaxAmountForKernel(String aID, int kernelId) {
        Logger2.debug("getMaxAmount aid: %s", aID);
        Logger2.debug("getMaxAmount kernelId: %s", kernelId);
        try {
            return isSupportedAid(aID) ? CardParamsRegistry.getMaxAmountForKernel(aID, kernelId) : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Acts on the first byte of the CVM result. When bit 6 is set, it records SIGNATURE and
     * requires a signature. When bits 6 and 7 are both clear, it records NO CVM. When only bit 7
     * is set, it changes nothing and returns false. Examples: 0x5E (0101 1110) gives SIGNATURE,
     * 0x1F (0001 1111) gives NO CVM, and 0x9E gives false. The current transaction must be
     * non-null, which isCurrentAidSupported has already required.
     */
    public static boolean applyCvmFromResult(CvmResult cvmResult) {
        if (!isCurrentAidSupported() || cvmResult == null) {
            return false;
        }
        String cvmAmount = NetworkUtils.bytesToHex(cvmResult.getValueBytes());
        if (cvmAmount != null) {
            // Only the first byte, as two hex characters, is kept.
            cvmAmount = cvmAmount.substring(0, 2);
        }
        byte[] bytes = NetworkUtils.hexToBytes(cvmAmount);
        // The variable named bit5 holds bit 6 of the byte.
        int bit5 = getBit(bytes[0], 6);
        if (bit5 == 1) {
            AppContainer.getInstance().getPaymentProcessor().getTransaction().setCvmMethod("SIGNATURE");
            AppContainer.getInstance().getPaymentProcessor().getTransaction().setSignatureRequired(true);
            return true;
        } else if (getBit(bytes[0], 7) != 0 || bit5 != 0) {
            return false;
        } else {
            AppContainer.getInstance().getPaymentProcessor().getTransaction().setCvmMethod("NO CVM");
            return true;
        }
    }

    public static long getMaxAmountForApplicationType(String aID, int kernelId, int applicationTypeId) {
        Logger2.debug("getMaxAmount aid: %s", aID);
        Logger2.debug("getMaxAmount applicationTypeId: %s", applicationTypeId);
        try {
            // Same gate and 0 fallback as getMaxAmountForKernel, with the application type passed
            // through as well.
            return isSupportedAid(aID) ? CardParamsRegistry.getMaxAmountForApplicationType(aID, kernelId, applicationTypeId) : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    public static void saveLastBancomatTransaction(String aID, String data) {
        // Only PagoBancomat transactions are saved, each time through a new SettingsStore.
        if (DomesticSchemeUtils.isPagoBancomatAid(aID)) {
            new SettingsStore().setLastBancomatTransaction(data);
        }
    }

    public static long getAidLimit(String aID) {
        try {
            // 0 covers an unsupported AID, a registry exception and a real zero limit alike.
            return isSupportedAid(aID) ? CardParamsRegistry.getDefaultLimit(aID) : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Collects the hex of the value of each entry whose tag hex equals "0001" (ignoring case), in
     * the order the entries appear. Example: bytes 00 01 02 AB CD form tag 0001 with length 2, so
     * the result holds the hex of AB CD.
     */
    public static List<String> productsFromBytes(byte[] bArr) {
        List<String> products = new ArrayList();
        for (TlvEntry tlv : parseTlvList(bArr)) {
            // Skips entries whose tag, or the hex of that tag, is missing.
            if (!(tlv.tag == null || NetworkUtils.bytesToHex(tlv.tag) == null)) {
                if (NetworkUtils.bytesToHex(tlv.tag).equalsIgnoreCase("0001")) {
                    products.add(NetworkUtils.bytesToHex(tlv.value));
                    Logger2.debug("productsFromBytes tlv.val: %s", NetworkUtils.bytesToHex(tlv.value));
                }
            }
        }
        return products;
    }

    public static long getMinAcceptedAmount(String aID, int applicationTypeId) {
        Logger2.debug("getMinAcceptedAmount aid: %s", aID);
        Logger2.debug("getMinAcceptedAmount applicationTypeId: %s", applicationTypeId);
        try {
            // Returns 0 when the AID is unsupported or the lookup throws.
            return isSupportedAid(aID) ? CardParamsRegistry.getMinAcceptedAmount(aID, applicationTypeId) : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isDomesticAid(String aid) {
        // Same test as isNationalAid, and the reverse of isNotDomesticAid.
        return DomesticSchemeUtils.isPagoBancomatAid(aid);
    }

    /**
     * Parameter date 1 is taken as the Cartes Bancaires date and date 2 as the Conecs date. When
     * both schemes are enabled and both dates exist, the later date wins; on a tie the Conecs date
     * is returned, which is the same instant. Otherwise the date of whichever single scheme is
     * enabled with a date is used. Example: a CB date one day after the Conecs date returns the CB
     * date.
     */
    public static Date getEffectiveDate() {
        Date carteBancaireDate = CardParamsRegistry.getParameterDate(1);
        Date conecsDate = CardParamsRegistry.getParameterDate(2);
        if (CardParamsRegistry.isCbEnabled() && CardParamsRegistry.hasCbParameterDate() && CardParamsRegistry.isConecsEnabled() && CardParamsRegistry.hasConecsParameterDate() && carteBancaireDate != null && conecsDate != null) {
            if (carteBancaireDate.compareTo(conecsDate) > 0) {
                return carteBancaireDate;
            }
            if (carteBancaireDate.compareTo(conecsDate) < 0) {
                return conecsDate;
            }
            if (carteBancaireDate.compareTo(conecsDate) == 0) {
                return conecsDate;
            }
        } else if (CardParamsRegistry.isCbEnabled() && CardParamsRegistry.hasCbParameterDate()) {
            return CardParamsRegistry.getParameterDate(1);
        } else {
            if (CardParamsRegistry.isConecsEnabled() && CardParamsRegistry.hasConecsParameterDate()) {
                return CardParamsRegistry.getParameterDate(2);
            }
        }
        // Reached only when no scheme is enabled with a parameter date.
        return null;
    }

    /**
     * Puts the registry's preferred schemes first, then the remaining entries in their original
     * order. The input list is changed: the preferred entries are removed from it. With CB
     * disabled, the result holds the input entries in the same order, in a new list.
     */
    public static List<SchemeEntry> reorderSchemes(List<SchemeEntry> listOfSchemes) {
        List<SchemeEntry> retentionSchemes = new ArrayList();
        if (CardParamsRegistry.isCbEnabled()) {
            retentionSchemes.addAll(CardParamsRegistry.getPreferredSchemes(listOfSchemes));
        }
        // contains relies on SchemeEntry equality, so an entry is removed only if the registry
        // returned an equal one.
        listOfSchemes.removeIf(x -> retentionSchemes.contains(x));
        retentionSchemes.addAll(listOfSchemes);
        return retentionSchemes;
    }

    public static long getAidLimitForPrefix(String aID) {
        // Only AIDs containing A000000042 get the CB limit; null and other AIDs get 0.
        if (aID == null || !aID.contains("A000000042")) {
            return 0;
        }
        return CardParamsRegistry.getCbLimit();
    }

    public static boolean isNationalAid(String aID) {
        return DomesticSchemeUtils.isPagoBancomatAid(aID);
    }

    /**
     * Support is checked on the aID argument, but the limit is looked up with the current
     * transaction's AID. On that path the transaction must be non-null.
     */
    public static long getContactlessLimit(String aID) {
        RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        if (isSupportedAid(aID)) {
            return CardParamsRegistry.getContactlessLimit(transaction.getAid());
        }
        if (DomesticSchemeUtils.isPagoBancomatAid(aID)) {
            // PagoBancomat AIDs, which isSupportedAid does not accept, get the fixed value 30000.
            return 30000;
        }
        return 0;
    }

    /**
     * Null means isAnySchemeSupported has not computed the value yet. The field is public and
     * mutable, and it is cleared only by resetSupportedCache.
     */
    public static Boolean cachedSchemeSupport = null;

    public static void resetSupportedCache() {
        // After this, the next isAnySchemeSupported call reads the enable flags again.
        cachedSchemeSupport = null;
    }

    public static List<TlpEntry> getTlpList() {
        return CardParamsRegistry.getTlpList();
    }

    public static boolean isSchemeSingleTapScaAllowed(String aid) {
        Logger2.debug("schemeIsAllowSingleTapSCA aid: %s", aid);
        // Unsupported AIDs never allow single-tap SCA.
        return isSupportedAid(aid) ? CardParamsRegistry.isSchemeSingleTapScaAllowed(aid) : false;
    }

    public static long getAutoRecheckPeriod(String aID) {
        if (DomesticSchemeUtils.isPagoBancomatAid(aID)) {
            // PagoBancomat AIDs get the fixed value 604800000; all other AIDs get 0.
            return 604800000;
        }
        return 0;
    }

    public static boolean hasProductAid(String aID) {
        return isProductAid(aID);
    }

    public static byte[] getSelectApduBytes(boolean isAutoRetrieveAids) {
        // The two eight-byte arrays differ only in their first byte: 0x6C (108) on an extended
        // terminal that is not auto-retrieving AIDs, and 0x4C (76) otherwise.
        if (DeviceUtils.isExtendedTerminal() && !isAutoRetrieveAids) {
            return new byte[]{(byte) 108, (byte) 0, (byte) -128, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0};
        }
        return new byte[]{(byte) 76, (byte) 0, (byte) -128, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0};
    }

    public static boolean isCbOrConecsAid(String aID) {
        // True when either registry AID check accepts aID.
        return CardParamsRegistry.isCartesBancairesAid(aID) || CardParamsRegistry.isConecsAid(aID);
    }

    public static String getSiret(String aID, int applicationTypeId) {
        Logger2.debug("getSiret aid: %s", aID);
        Logger2.debug("getSiret applicationTypeId: %s", applicationTypeId);
        // Returns "" for an unsupported AID.
        return isSupportedAid(aID) ? CardParamsRegistry.getSiret(aID, applicationTypeId) : "";
    }

    public static boolean isAnyAidActive() {
        // Same as isCurrentAidSupported.
        return isCurrentAidSupported();
    }

    /**
     * kernel is dereferenced for logging before any check, so it must not be null. A null or
     * unsupported AID returns null. Otherwise the kernel type is turned into its id through
     * KernelIdMapper before the registry lookup.
     */
    public static CustomTags getCustomTagsForKernel(String aid, KernelType kernel) {
        Logger2.debug("getSpecificApplicationCustomTags aid: %s", aid);
        Logger2.debug("getSpecificApplicationCustomTags Kernel.id: %s", kernel.getId());
        if (aid == null || !isSupportedAid(aid)) {
            return null;
        }
        return CardParamsRegistry.getSpecificApplicationCustomTags(aid, KernelIdMapper.getKernelId(kernel));
    }

    public static boolean isKnownAidOrDomestic(String aID) {
        // Widens isSupportedAid with PagoBancomat AIDs.
        return isSupportedAid(aID) || DomesticSchemeUtils.isPagoBancomatAid(aID);
    }

    /**
     * With CB disabled, this returns an empty list rather than the input. With CB enabled, it
     * returns only what the registry picks out of listOfSchemes, and the input is left unchanged.
     */
    public static List<SchemeEntry> filterContactlessSchemes(List<SchemeEntry> listOfSchemes) {
        List<SchemeEntry> clssSchemes = new ArrayList();
        if (CardParamsRegistry.isCbEnabled()) {
            clssSchemes.addAll(CardParamsRegistry.getContactlessSchemes(listOfSchemes));
        }
        return clssSchemes;
    }

    /**
     * Sets one bit and returns the byte unchanged when that bit is already set. Example: 0x01 with
     * bit 3 gives 0x09. Bit 7 on 0x00 gives (byte) 0x80, which is -128.
     */
    public static byte setBit(byte source, int bit) {
        if (((source >> bit) & 1) == 0) {
            return (byte) (source | (1 << bit));
        }
        return source;
    }

    public static boolean isAidSingleTapScaAllowed(String aID) {
        Logger2.debug("aidIsAllowSingleTapSCA aid: %s", aID);
        // Unsupported AIDs give false.
        return isSupportedAid(aID) ? CardParamsRegistry.isAidSingleTapScaAllowed(aID) : false;
    }

    /**
     * Appends zeros on the right until the length is reached. Example: ("12", 5) gives "12000".
     * Null returns null, and a string that is already long enough is returned as it is, never
     * shortened.
     */
    public static String padWithZeros(String source, int length) {
        if (source == null) {
            return null;
        }
        if (source.length() >= length) {
            return source;
        }
        StringBuilder myBuffer = new StringBuilder(source);
        // source.length() stays fixed while myBuffer grows, so exactly length minus the original
        // length zeros are added.
        for (int i = 0; i < length - source.length(); i++) {
            myBuffer.append("0");
        }
        return myBuffer.toString();
    }

    public static boolean isDomesticFinalRetry(String aID, boolean finalRetry) {
        // True only for a PagoBancomat AID on its final retry.
        return DomesticSchemeUtils.isPagoBancomatAid(aID) && finalRetry;
    }

    /**
     * aID must not be null. The first two substrings are the same ones isSupportedAid accepts.
     */
    public static boolean containsKnownSchemeAid(String aID) {
        return aID.contains("A000000042") ||
                aID.contains("D250000012") ||
                aID.contains("A000000141") ||
                aID.contains("A000000121");
    }

    /**
     * Each entry gets the list size at the moment it is added, so the numbers run 0, 1, 2 and so
     * on in order. Mastercard, Visa and China Union Pay always come first, and Monizze, Sodexo and
     * Edenred always come last. A limited list skips the whole middle block. Example: a limited
     * list gives Mastercard 0, Visa 1, China Union Pay 2, Monizze 3, Sodexo 4, Edenred 5. The
     * current transaction must be non-null.
     */
    public static List<SchemeEntry> listAllSchemes(long amount, String aID) {
        List<SchemeEntry> supportedSchemes = new ArrayList();
        supportedSchemes.add(new SchemeEntry("Mastercard", supportedSchemes.size()));
        supportedSchemes.add(new SchemeEntry("Visa", supportedSchemes.size()));
        supportedSchemes.add(new SchemeEntry("China Union Pay", supportedSchemes.size()));
        if (!AppContainer.getInstance().getPaymentProcessor().getTransaction().isLimitedSchemeList()) {
            supportedSchemes.add(new SchemeEntry("American Express", supportedSchemes.size()));
            if (!AppContainer.getInstance().getPaymentProcessor().getTransaction().isDomesticSchemesExcluded()) {
                // Diners, Cartes Bancaires, Conecs, PagoBANCOMAT and Dankort are dropped when
                // domestic schemes are excluded. Bancontact and Multibanco are not affected by
                // that flag.
                supportedSchemes.add(new SchemeEntry("Diners", supportedSchemes.size()));
            }
            if (BancontactRules.isEnabled()) {
                supportedSchemes.add(new SchemeEntry("Bancontact", supportedSchemes.size()));
            }
            // Cartes Bancaires is added only when CB is enabled, domestic schemes are not excluded
            // and the processor is not in restricted mode. Conecs below follows the same rule.
            if (!(!CardParamsRegistry.isCbEnabled() || AppContainer.getInstance().getPaymentProcessor().getTransaction().isDomesticSchemesExcluded() || AppContainer.getInstance().getPaymentProcessor().isRestrictedMode())) {
                supportedSchemes.add(new SchemeEntry("Cartes Bancaires", supportedSchemes.size()));
            }
            if (!(!CardParamsRegistry.isConecsEnabled() || AppContainer.getInstance().getPaymentProcessor().getTransaction().isDomesticSchemesExcluded() || AppContainer.getInstance().getPaymentProcessor().isRestrictedMode())) {
                supportedSchemes.add(new SchemeEntry("Conecs", supportedSchemes.size()));
            }
            if (!(!DomesticSchemeUtils.isPagoBancomatEnabled() || AppContainer.getInstance().getPaymentProcessor().getTransaction().isDomesticSchemesExcluded())) {
                supportedSchemes.add(new SchemeEntry("PagoBANCOMAT", supportedSchemes.size()));
            }
            // Dankort qualifies either through the amount check, with amount converted to
            // BigDecimal, or through the AID itself.
            if ((ReceiptCheck.isDankortAmountEligible(aID, new BigDecimal(amount)) || ReceiptCheck.isDankortAid(aID)) && !AppContainer.getInstance().getPaymentProcessor().getTransaction().isDomesticSchemesExcluded()) {
                supportedSchemes.add(new SchemeEntry("Dankort", supportedSchemes.size()));
            }
            if (SchemeCheckUtils.isMultibancoEnabled()) {
                supportedSchemes.add(new SchemeEntry("Multibanco", supportedSchemes.size()));
            }
        }
        supportedSchemes.add(new SchemeEntry("Monizze", supportedSchemes.size()));
        supportedSchemes.add(new SchemeEntry("Sodexo", supportedSchemes.size()));
        supportedSchemes.add(new SchemeEntry("Edenred", supportedSchemes.size()));
        return supportedSchemes;
    }

    public static boolean isPagoBancomatNetwork(String aid) {
        // Exact, null-safe comparison against the network code.
        return "NET_PBNCMT".equals(aid);
    }

    public static boolean isCbListAllowed(List<SchemeEntry> list) {
        // With CB disabled the list is never allowed; otherwise the registry decides.
        return CardParamsRegistry.isCbEnabled() ? CardParamsRegistry.isSchemeListAllowed(list) : false;
    }

    public static int getTnaCodeStringResId(String aid, String binIssuer, long amount) {
        Logger2.debug("getTNACodeStringResId aid: %s", aid);
        // The AID only decides whether to ask the registry; the lookup itself uses binIssuer and
        // amount. An unsupported AID gives 0.
        return isSupportedAid(aid) ? CardParamsRegistry.getTnaCodeStringResId(binIssuer, amount) : 0;
    }

    /**
     * String resource id of the message for a TNA code that the host returned with a response
     * code; 0 when none applies. Only a supported AID is looked up, and the scheme parameters
     * carry no TNA messages yet (see CardParamsRegistry), so every lookup answers 0.
     */
    public static int getTnaMessageRes(String aid, String tnaCode, String responseCode) {
        Logger2.debug("getTnaMessageRes aid: %s", aid);
        return 0;
    }

    /**
     * Clears one bit and returns the byte unchanged when that bit is already clear. (1 << bit) ^
     * -1 is the bitwise complement of the mask. Example: 0x09 with bit 3 gives 0x01.
     */
    public static byte clearBit(byte source, int bit) {
        if (((source >> bit) & 1) != 0) {
            return (byte) (source & ((1 << bit) ^ -1));
        }
        return source;
    }

    public static boolean isCbOrConecsSupported() {
        // Same test as isCbOrConecsEnabled.
        return CardParamsRegistry.isCbEnabled() || CardParamsRegistry.isConecsEnabled();
    }

    public static String getTacDenial(String aID, byte[] kernelId, int applicationTypeId) {
        Logger2.debug("getTacDenial aid: %s", aID);
        Logger2.debug("getTacDenial kernelId: %s", kernelId);
        Logger2.debug("getTacDenial readingAction: %s", applicationTypeId);
        // Returns "" for an unsupported AID; kernelId and applicationTypeId are passed through
        // unchanged.
        return isSupportedAid(aID) ? CardParamsRegistry.getTacDenial(aID, kernelId, applicationTypeId) : "";
    }

    public static boolean isAnySchemeSupported() {
        // Computed on the first call and then served from cachedSchemeSupport, so later changes to
        // the enable flags are not seen until resetSupportedCache runs.
        if (cachedSchemeSupport == null) {
            cachedSchemeSupport = CardParamsRegistry.isCbEnabled()
                    || CardParamsRegistry.isConecsEnabled()
                    || DomesticSchemeUtils.isPagoBancomatEnabled();
        }
        return cachedSchemeSupport;
    }

    // Splits the bytes into entries of a 2-byte tag, a 1-byte length and that many value bytes
    public static List<TlvEntry> parseTlvList(byte[] bytes) {
        // bytes must not be null. An entry that is still incomplete when the bytes run out is not
        // added to the result.
        List<TlvEntry> tlvList = new ArrayList();
        TlvEntry tlvParser = new TlvEntry();
        for (int i = 0; i < bytes.length; i++) {
            // After an entry is built the parser is set to null, so a fresh one is made at the
            // next byte.
            if (tlvParser == null) {
                tlvParser = new TlvEntry();
            }
            if (tlvParser.tagBuffer == null) {
                tlvParser.tagBuffer = new ArrayList();
            }
            if (tlvParser.lengthBuffer == null) {
                tlvParser.lengthBuffer = new ArrayList();
            }
            if (tlvParser.valueBuffer == null) {
                tlvParser.valueBuffer = new ArrayList();
            }
            // The first two bytes of each entry form the tag, and the next byte is its length.
            if (tlvParser.tagBuffer.size() < 2) {
                tlvParser.tagBuffer.add(Byte.valueOf(bytes[i]));
            } else if (tlvParser.lengthBuffer.size() < 1) {
                tlvParser.lengthBuffer.add(Byte.valueOf(bytes[i]));
            } else {
                // Value bytes are gathered until their count reaches the length byte; continue
                // moves on while the value is still short.
                if (tlvParser.valueBuffer.size() < tlvParser.lengthBuffer.get(0)) {
                    tlvParser.valueBuffer.add(Byte.valueOf(bytes[i]));
                    if (tlvParser.valueBuffer.size() < tlvParser.lengthBuffer.get(0)) {
                        continue;
                    }
                }
                // The entry is built on the byte that completes its value.
                tlvList.add(tlvParser.build());
                tlvParser = null;
            }
        }
        return tlvList;
    }

    /**
     * A null or empty kernelId gives false before either path is tried. Because && binds tighter
     * than ||, the result is true when a co-badged or Conecs AID has a first kernel byte equal to
     * the PayWave kernel id, or when the current transaction is a Visa card read over CLSS_CHIP.
     */
    public static boolean isPayWaveEligible(String aID, byte[] kernelId, RequestOptions.CardInterface cardInterface) {
        if (kernelId == null || kernelId.length == 0) {
            return false;
        }
        boolean isPayWaveAid = (ReceiptCheck.isCoBadgedAid(aID) || CardParamsRegistry.isConecsAid(aID)) && kernelId[0] == KernelIdMapper.getKernelId(KernelType.K_PAYWAVE);
        return isPayWaveAid || isVisaCardSelectedCurrent() && cardInterface == RequestOptions.CardInterface.CLSS_CHIP;
    }

    public static byte[] getTerminalPreferenceBytes() {
        // Returns three bytes chosen by terminal mode, as a new array on each call.
        if (AppContainer.getInstance().getTerminalConfig().isAdvancedMode()) {
            return new byte[]{(byte) 32, (byte) -8, (byte) -56};
        }
        return new byte[]{(byte) 0, (byte) 72, (byte) -56};
    }

    public static boolean isCurrentAidSupported() {
        // With no current transaction the answer is false.
        RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        if (transaction != null) {
            return isSupportedAid(transaction.getAid());
        }
        return false;
    }

    /**
     * aID must not be null, because the fallback path calls contains on it. A supported AID uses
     * the registry; an AID containing A000000141 gives "01"; anything else gives "0", a single
     * character.
     */
    public static String getTlpPriority(String aID, byte kernelId) {
        Logger2.debug("getTlpPrio aid: %s", aID);
        if (isSupportedAid(aID)) {
            return CardParamsRegistry.getTlpPriority(aID, kernelId);
        }
        if (aID.contains("A000000141")) {
            return "01";
        }
        return "0";
    }

    /**
     * This check gates most registry lookups in this class. It is a case-sensitive substring test.
     * Example: "A0000000421010" gives true, while null or "" gives false.
     */
    public static boolean isSupportedAid(String aID) {
        if (aID == null || aID.length() <= 0) {
            return false;
        }
        return containsAidPart(aID, "A000000042")
                || containsAidPart(aID, "D250000012");
    }

    public static byte[] getGpoCommandBytes() {
        // Returns four bytes chosen by terminal mode. The extended-terminal variant is
        // getGpoCommandBytesByMode.
        if (AppContainer.getInstance().getTerminalConfig().isAdvancedMode()) {
            return new byte[]{(byte) 54, (byte) -96, (byte) 64, (byte) 0};
        }
        return new byte[]{(byte) 36, (byte) -128, (byte) 64, (byte) 0};
    }

    public static boolean isSupportedAidBytesRaw(byte[] bytes) {
        // Tests the hex form of the raw AID bytes.
        return isSupportedAid(NetworkUtils.bytesToHex(bytes));
    }

    public static byte[] getGpoCommandBytesByMode() {
        // Four combinations: advanced mode on an extended terminal, advanced mode alone, extended
        // terminal alone, or neither. The non-advanced, non-extended result equals the default of
        // getGpoCommandBytes.
        if (AppContainer.getInstance().getTerminalConfig().isAdvancedMode()) {
            if (DeviceUtils.isExtendedTerminal()) {
                return new byte[]{(byte) 38, (byte) -32, (byte) 64, (byte) 0};
            } else {
                return new byte[]{(byte) 36, (byte) -96, (byte) 64, (byte) 0};
            }
        } else if (DeviceUtils.isExtendedTerminal()) {
            return new byte[]{(byte) 38, (byte) -128, (byte) 64, (byte) 0};
        } else {
            return new byte[]{(byte) 36, (byte) -128, (byte) 64, (byte) 0};
        }
    }

    public static boolean containsAidPart(String aID, String part) {
        // Null and empty AIDs give false, so callers do not need their own null check.
        if (aID == null || aID.length() <= 0) {
            return false;
        }
        return aID.contains(part);
    }

    public static boolean isNotDomesticAid(String aID) {
        // The reverse of isDomesticAid.
        if (DomesticSchemeUtils.isPagoBancomatAid(aID)) {
            return false;
        }
        return true;
    }

    public static boolean isProductAid(String aID) {
        // True when either registry product check accepts aID.
        return CardParamsRegistry.isCbProductAid(aID) || CardParamsRegistry.isConecsProductAid(aID);
    }

    /**
     * result must not be null. The first byte's hex must equal 44, 04, 45 or 05 exactly.
     * getCvmResultType accepts more codes and ignores case.
     */
    public static boolean isPinCvm(CvmResult result) {
        String code = NetworkUtils.bytesToHex(result.getValueBytes());
        if (code != null) {
            code = code.substring(0, 2);
        }
        return "44".equals(code)
                || "04".equals(code)
                || "45".equals(code)
                || "05".equals(code);
    }

    public static boolean isDankortOrProduct(String aID) {
        // Objects.equals makes the network-code test null-safe before the product check.
        return Objects.equals(aID, "NET_DNKRT") || isProductAid(aID);
    }

    public static boolean isAmexCardSelected() {
        RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        if (transaction == null || BooleanUtils.isNullOrEmpty(transaction.getAid())) {
            return false;
        }
        // Unlike most checks here, this is an upper-cased prefix match rather than a substring
        // test.
        return transaction.getAid().toUpperCase().startsWith("A000000025");
    }

    /**
     * cvmResult must not be null. The second byte's hex is compared as text with the 15 listed
     * strings, and the loop bound matches the array length.
     */
    public static boolean hasValidCvmCode(CvmResult cvmResult) {
        String code = NetworkUtils.bytesToHex(cvmResult.getValueBytes());
        if (code != null) {
            code = code.substring(2, 4);
        }
        String[] validCvmCodes = new String[]{"01",
                "02",
                "03",
                "04",
                "05",
                "06",
                "07",
                "08",
                "09",
                "10",
                "11",
                "12",
                "13",
                "14",
                "15"};
        for (int i = 0; i < 15; i++) {
            if (code.equals(validCvmCodes[i])) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAidSupportedWithTags(String aID, byte[] tagIds) {
        Logger2.debug("isAidSupported aid: %s", aID);
        // Unsupported AIDs give false; tagIds is passed through.
        return isSupportedAid(aID) ? CardParamsRegistry.isAidSupported(aID, tagIds) : false;
    }

    public static boolean aidExistsInTlp(String aID) {
        Logger2.debug("checkIfAidExistsInTLP aid: %s", aID);
        // Unsupported AIDs give false.
        return isSupportedAid(aID) ? CardParamsRegistry.aidExistsInTlp(aID) : false;
    }

    public static boolean isBinNotAllowedForCard(String bin) {
        RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        if (transaction != null) {
            // isBinNotAllowed gates on its second argument, so the transaction AID goes there and
            // the bin goes first.
            return isBinNotAllowed(bin, transaction.getAid());
        }
        return false;
    }

    /**
     * Counts how often each non-zero scheme id appears and returns the most frequent one, but only
     * if it appears at least twice; otherwise it returns -1. Examples: ids 5, 5, 7 give 5; ids 5,
     * 7 give -1; ids 0, 0 give -1. On a tie, the strict > keeps whichever id the HashMap iterates
     * first.
     */
    public static int getMostFrequentSchemeId(List<SchemeEntry> list) {
        List<Integer> schemeIdList = getDistinctSchemeIds(list);
        Map schemeIdCount = new HashMap();
        for (Integer schemeId : schemeIdList) {
            schemeIdCount.put(schemeId, 0);
        }
        for (SchemeEntry schemeEntry : list) {
            for (Integer schemeId2 : schemeIdList) {
                if (schemeId2 == schemeEntry.getSchemeId()) {
                    schemeIdCount.put(schemeId2, ((Integer) schemeIdCount.get(schemeId2)) + 1);
                }
            }
        }
        int maxScheme = 0;
        int maxSchemeId = 0;
        for (Map.Entry entry : (Set<Map.Entry>) schemeIdCount.entrySet()) {
            if (((Integer) entry.getValue()).intValue() > maxScheme) {
                maxScheme = ((Integer) entry.getValue()).intValue();
                maxSchemeId = ((Integer) entry.getKey()).intValue();
            }
        }
        if (maxScheme >= 2) {
            return maxSchemeId;
        }
        return -1;
    }

    /**
     * The second parameter is the one checked by isSupportedAid and passed first to the registry.
     */
    public static boolean isBinNotAllowed(String aid, String binStatus) {
        Logger2.debug("isBinNotAllowed aid: %s", binStatus);
        return isSupportedAid(binStatus) ? CardParamsRegistry.isBinNotAllowed(binStatus, aid) : false;
    }

    public static boolean isContactAidNoPin(String aid) {
        Logger2.debug("contactAidSupportsPinBypass aid: %s", aid);
        // Unsupported AIDs give false.
        return isSupportedAid(aid) ? CardParamsRegistry.contactAidSupportsPinBypass(aid) : false;
    }

    public static boolean isBinRefusedForCard(String bin) {
        RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        if (transaction != null) {
            // Passes the bin first and the transaction AID second, matching the order of
            // isBinRefused.
            return isBinRefused(bin, transaction.getAid());
        }
        return false;
    }

    /**
     * Reads the first product from the 0001 entries of productTag and compares it with the
     * deactivated products for application type 1. A match is either value starting with the
     * other. Example: product "AB12" matches a listed "AB" and also a listed "AB1234". Any
     * exception, such as no 0001 entry being present, is logged and gives false.
     */
    public static boolean isContactProductDeactivated(byte[] aid, byte[] productTag) {
        if (productTag == null || aid == null) {
            return false;
        }
        try {
            String aidHex = NetworkUtils.bytesToHex(aid);
            if (!isSupportedAid(aidHex)) {
                return false;
            }
            String productRid = (String) productsFromBytes(productTag).get(0);
            List<String> deactivatedProducts = getDeactivatedProducts(aidHex, 1);
            if (deactivatedProducts.isEmpty()) {
                Logger2.debug("contactDeactivatedProducts deactivatedProducts.isEmpty()");
                return false;
            }
            Iterator<String> it = deactivatedProducts.iterator();
            while (it.hasNext()) {
                String product = (String) it.next();
                Logger2.info("contactDeactivatedProducts product read from parameters: %s", product);
                if (productRid.startsWith(product) || product.startsWith(productRid)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        return false;
    }

    public static boolean isBinRefused(String bin, String aid) {
        Logger2.debug("isBinRefused aid: %s", aid);
        // Unsupported AIDs are never refused; the registry takes the AID first and the bin second.
        return isSupportedAid(aid) ? CardParamsRegistry.isBinRefused(aid, bin) : false;
    }

    /**
     * A null AID gives false. An AID containing A000000042 is checked by the registry, one
     * containing A000000141 is always accepted, and any other is rejected.
     */
    public static boolean checkBinForAid(String binStatus, String aid) {
        if (aid == null) {
            return false;
        }
        if (aid.contains("A000000042")) {
            return CardParamsRegistry.isBinAccepted(binStatus, aid);
        } else {
            if (aid.contains("A000000141")) {
                return true;
            }
            return false;
        }
    }

    public static Boolean isAidOrScheme141(String aid) {
        // Returns a boxed Boolean, true for a supported AID or one containing A000000141.
        return isSupportedAid(aid) || containsAidPart(aid, "A000000141");
    }

    /**
     * A null result gives "". The first byte's hex is matched ignoring case: 01 to 05 and 41 to 45
     * give "PIN"; 1F, 3F and 5F give "NO CVM"; 1E and 5E give "SIGNATURE"; anything else gives "".
     * Example: a value starting 1E gives "SIGNATURE".
     */
    public static String getCvmResultType(CvmResult cvmResult) {
        if (cvmResult == null) return "";
        String cvmResultByte1 = NetworkUtils.bytesToHex(cvmResult.getValueBytes());
        Logger2.debug("cvmResultByte1: " + cvmResultByte1);
        if (cvmResultByte1 != null) {
            cvmResultByte1 = cvmResultByte1.substring(0, 2);
        }
        Logger2.debug("cvmResultByte1: " + cvmResultByte1);

        if (cvmResultByte1.equalsIgnoreCase("45") ||
                cvmResultByte1.equalsIgnoreCase("05") ||
                cvmResultByte1.equalsIgnoreCase("04") ||
                cvmResultByte1.equalsIgnoreCase("44") ||
                cvmResultByte1.equalsIgnoreCase("03") ||
                cvmResultByte1.equalsIgnoreCase("43") ||
                cvmResultByte1.equalsIgnoreCase("02") ||
                cvmResultByte1.equalsIgnoreCase("42") ||
                cvmResultByte1.equalsIgnoreCase("01") ||
                cvmResultByte1.equalsIgnoreCase("41")) {
            return "PIN";
        } else if (cvmResultByte1.equalsIgnoreCase("1F") ||
                cvmResultByte1.equalsIgnoreCase("3F") ||
                cvmResultByte1.equalsIgnoreCase("5F")) {
            return "NO CVM";
        } else if (cvmResultByte1.equalsIgnoreCase("1E") || cvmResultByte1.equalsIgnoreCase("5E")) {
            return "SIGNATURE";
        } else {
            return "";
        }
    }

    public static boolean hasRecognizedTag() {
        // The current transaction must be non-null; a null tag value gives false.
        String tagValue = AppContainer.getInstance().getPaymentProcessor().getTransaction().getTagValue();
        if (tagValue == null) {
            return false;
        }
        return CardTagChecker.isRecognized(tagValue);
    }

    /**
     * Accepts only 1E, 5E, 1F and 5F, compared with exact case. 3F, which getCvmResultType reports
     * as "NO CVM", gives false here.
     */
    public static boolean isSignatureOrNoCvmResult(CvmResult result) {
        if (result == null) {
            return false;
        }
        String code = NetworkUtils.bytesToHex(result.getValueBytes());
        Logger2.debug("cvmResultByte1: " + code);
        if (code != null) {
            code = code.substring(0, 2);
        }
        Logger2.debug("cvmResultByte1: " + code);
        if (code == null || (!code.equals("1E") && !code.equals("5E") && !code.equals("1F") && !code.equals("5F"))) {
            Logger2.debug("No signature or no cvm not exists");
            return false;
        }
        Logger2.debug("No signature or no cvm exists");
        return true;
    }

    public static boolean isSchemeA333(String aID) {
        // Null or empty gives false; otherwise a substring test.
        if (aID == null || aID.length() <= 0) {
            return false;
        }
        return aID.contains("A000000333");
    }

    /**
     * Null entries are skipped. For each remaining entry, the tag hex, the formatted length and
     * the value hex are appended, and the whole string is converted to bytes once at the end.
     */
    public static byte[] concatTlvBytes(List<CvmResult> cvmResults) {
        StringBuilder allTlvBytes = new StringBuilder();
        for (CvmResult cvmResult : cvmResults) {
            if (cvmResult == null) {
                continue;
            } else {
                Logger2.debug(cvmResult.toString() + " ");
                allTlvBytes.append(cvmResult.getTag().toHex());
                allTlvBytes.append(TlvFormatter.formatLength(cvmResult.getLength().getValue()));
                allTlvBytes.append(cvmResult.getValueHex());
            }
        }
        return NetworkUtils.hexToBytes(allTlvBytes.toString());
    }

    /**
     * The AID is upper-cased before each prefix test, so input case does not matter, and a null
     * AID gives false.
     */
    public static boolean startsWithKnownPrefix(String aid) {
        return aid != null &&
                (aid.toUpperCase().startsWith(schemeAidPrefixOne) ||
                        aid.toUpperCase().startsWith(schemeAidPrefixTwo) ||
                        aid.toUpperCase().startsWith(schemeAidPrefixThree) ||
                        aid.toUpperCase().startsWith(schemeAidPrefixFour) ||
                        aid.toUpperCase().startsWith(schemeAidPrefixFive));
    }

    /**
     * Unsupported AIDs, registry exceptions and null or empty results all give
     * Collections.emptyList(), which cannot be modified. A non-empty registry list is returned as
     * it is.
     */
    public static List<String> getDeactivatedProducts(String aID, int applicationTypeId) {
        Logger2.debug("deactivatedProductsPerAid aid: %s", aID);
        Logger2.debug("deactivatedProductsPerAid applicationTypeId: %s", applicationTypeId);
        List<String> aidMappedProducts = new ArrayList();
        try {
            if (isSupportedAid(aID)) {
                aidMappedProducts = CardParamsRegistry.getDeactivatedProducts(aID, applicationTypeId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (aidMappedProducts == null || aidMappedProducts.isEmpty()) {
            return Collections.emptyList();
        }
        return aidMappedProducts;
    }

    /**
     * True only when the current transaction's AID contains A000000152 anywhere.
     */
    public static boolean hasA152Aid() {
        RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        if (transaction == null
                || transaction.getAid() == null
                || transaction.getAid().isEmpty()) {
            return false;
        }
        String value = transaction.getAid();
        if (value == null || !value.contains("A000000152")) {
            return false;
        }
        return true;
    }

    public static void resetSchemeState() {
        // Delegates the reset to CardParamsRegistry; cachedSchemeSupport is cleared only by
        // resetSupportedCache.
        CardParamsRegistry.reset();
    }

    public static boolean isSpecialAidSelected() {
        return isCurrentCardAidDetected(AppContainer.getInstance().getPaymentProcessor().getTransaction());
    }

    /**
     * Changes and returns the same list. With CB disabled, entries whose AID contains A000000042
     * are removed; with CB enabled, nothing is removed. Each entry's AID must be non-null when CB
     * is disabled.
     */
    public static List<SchemeEntry> removeNonPinlessSchemes(List<SchemeEntry> list) {
        list.removeIf(x -> !CardParamsRegistry.isCbEnabled() ?
                x.getAid().contains("A000000042") :
                false);
        return list;
    }

    /**
     * A missing transaction or an empty AID gives false.
     */
    public static boolean isCurrentCardAidDetected(RequestOptions transaction) {
        if (transaction == null || transaction.getAid() == null ||
                transaction.getAid().isEmpty()) {
            return false;
        }
        return isContainedSpecialAid(transaction.getAid());
    }

    /**
     * Later checks overwrite earlier ones: CB or Conecs, then PagoBancomat, then the Dankort
     * amount check, while a Dankort AID returns at once. Example: with both CB and PagoBancomat
     * enabled, PagoBancomat's priority wins. If no check applies, the result is -1.
     */
    public static int getSchemePriority(List<SchemeEntry> list, BigDecimal amount, String aID) {
        int finalPriority = -1;
        if (CardParamsRegistry.isCbEnabled() || CardParamsRegistry.isConecsEnabled()) {
            finalPriority = CardParamsRegistry.getSchemePriority(list);
        }
        if (DomesticSchemeUtils.isPagoBancomatEnabled()) {
            finalPriority = DomesticSchemeUtils.getSchemePriority(list);
        }
        if (ReceiptCheck.isDankortAmountEligible(aID, amount)) {
            finalPriority = ReceiptCheck.getPriorityForAmount(list);
        }
        if (ReceiptCheck.isDankortAid(aID)) {
            return ReceiptCheck.getPriority(list);
        }
        return finalPriority;
    }

    public static boolean isContainedSpecialAid(String aID) {
        if (aID == null || aID.isEmpty()) {
            return false;
        }
        // Either of two fixed substrings anywhere in aID counts.
        return aID.contains("A0000000043060")
                || aID.contains("A0000000041010");
    }

    /**
     * Holds the same 14 names as the switch in getSchemeIdByName and the possible entries of
     * listAllSchemes. The set is public and mutable.
     */
    public static Set<String> supportedSchemeNames = new HashSet<String>(Arrays.asList("Mastercard",
            "Visa",
            "Diners",
            "American Express",
            "Cartes Bancaires",
            "PagoBANCOMAT",
            "Bancontact",
            "Conecs",
            "Dankort",
            "Multibanco",
            "Monizze",
            "Sodexo",
            "Edenred",
            "China Union Pay"));

    /** Whether the terminal takes PagoBANCOMAT cards: DomesticSchemeUtils.isPagoBancomatEnabled. */
    public static boolean isPagoBancomatTerminal() {
        return DomesticSchemeUtils.isPagoBancomatEnabled();
    }
}
