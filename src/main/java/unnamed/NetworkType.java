package unnamed;

/** How the terminal reaches the fiscal provider: its local network (LAN, Wi-Fi) or mobile data. */
public enum NetworkType {
    LAN,
    MOBILE_DATA
}
