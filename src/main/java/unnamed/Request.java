package unnamed;

/**
 * A request that another app sends to ProxyService; each kind is a subclass, handled by the
 * service's perform method of the same name.
 */
public abstract class Request {

    public static class AadeFimControl extends Request {
    }

    public static class Abort extends Request {
    }

    public static class AwakeLock extends Request {
    }

    public static class BrightnessControl extends Request {
    }

    public static class Cancel extends Request {
    }

    public static class Completion extends Request {
    }

    public static class ConnectionCheck extends Request {
    }

    public static class Details extends Request {
    }

    public static class RefundableAmounts extends Request {
    }

    public static class GetToken extends Request {
    }

    public static class Transactions extends Request {
    }

    public static class OnlineCheck extends Request {
    }

    public static class PreloadedCapturePreauth extends Request {
    }

    public static class PreloadedSale extends Request {
    }

    public static class ReadCard extends Request {
    }

    public static class ResendAll extends Request {
    }

    public static class Sale extends Request {
    }

    public static class UnreferencedCancel extends Request {
    }

    public static class SaveReceipt extends Request {
    }
}
