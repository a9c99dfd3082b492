/*
 * Has no members. lob takes a kob but never reads it.
 */
package unnamed;

public class kob {
}
