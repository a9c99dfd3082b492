/*
 * Shared Kotlin function that casts its argument to Item and returns Items.map of it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ItemMapper implements Function1 {
    public static final ItemMapper INSTANCE = new ItemMapper();

    @Override
    public Object invoke(Object item) {
        return Items.map((Item) item);
    }
}
