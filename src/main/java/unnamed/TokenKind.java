/*
 * Six token categories; their ordinals follow the declaration order.
 */
package unnamed;

public enum TokenKind {
	BINARY, NUMERIC, TEXT, MIXED, DOL, TEMPLATE
}
