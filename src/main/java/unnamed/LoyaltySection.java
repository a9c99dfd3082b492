/*
 * Holds a receipt's loyalty values as plain strings. Each value has its own getter and setter,
 * with no conversion or checks. Every field starts null and stays null until its setter is called,
 * so the receipt code must handle missing values.
 */
package unnamed;

/**
 * The loyalty section of a receipt: the loyalty packet and transaction numbers, the points
 * collected and redeemed, the balances before and after, and the program id.
 */
public class LoyaltySection extends OptionalSection {
    private String packetNo;
    private String transactionNo;
    /**
     * Points are kept as text, so any number formatting is done before the setter is called;
     * nothing here parses or adds them.
     */
    private String pointsCollected;
    private String pointsRedeemed;
    /**
     * The previous and new balances are stored separately: nothing here checks that, say, prev 100
     * plus collected 20 minus redeemed 50 gives new 70.
     */
    private String pointsPrevBalance;
    private String pointsNewBalance;
    private String programId;

    public String getPacketNo() {
        return packetNo;
    }

    public void setPacketNo(String packetNo) {
        this.packetNo = packetNo;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getPointsCollected() {
        return pointsCollected;
    }

    public void setPointsCollected(String pointsCollected) {
        this.pointsCollected = pointsCollected;
    }

    public String getPointsRedeemed() {
        return pointsRedeemed;
    }

    public void setPointsRedeemed(String pointsRedeemed) {
        this.pointsRedeemed = pointsRedeemed;
    }

    public String getPointsPrevBalance() {
        return pointsPrevBalance;
    }

    public void setPointsPrevBalance(String pointsPrevBalance) {
        this.pointsPrevBalance = pointsPrevBalance;
    }

    public String getPointsNewBalance() {
        return pointsNewBalance;
    }

    public void setPointsNewBalance(String pointsNewBalance) {
        this.pointsNewBalance = pointsNewBalance;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }
}
