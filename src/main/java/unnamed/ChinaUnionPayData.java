package unnamed;

/** The China UnionPay data of a transaction; its fields come with the scheme rules' job. */
public class ChinaUnionPayData {
}
