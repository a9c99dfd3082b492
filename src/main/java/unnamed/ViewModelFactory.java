/*
 * Resolves a screen's view model class by reflection on its generic superclasses.
 * getViewModelClass walks from the owner's class up toward Object. At each level it scans the type
 * arguments the superclass declares, from last to first, and returns the first one that is a
 * ViewModel subtype. rawClass reduces a parameterized argument to its raw class. If no level
 * yields one, it throws IllegalStateException.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds the view model class a screen declares: the ViewModel type argument its class passes to
 * its generic base (BaseNavigationActivity or BaseFragment), searched from the screen's own class
 * upwards.
 */
public final class ViewModelFactory {
    private ViewModelFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> getViewModelClass(Object owner) {
        Class<?> type = owner.getClass();
        while (type != null && type != Object.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) superType).getActualTypeArguments();
                // Scanning backwards means the last matching argument wins. For example, for
                // HomeFragment extends BaseFragment<HomeBinding, HomeViewModel>, index 1 is
                // checked first, and HomeViewModel is returned.
                for (int i = arguments.length - 1; i >= 0; i--) {
                    Class<?> argument = rawClass(arguments[i]);
                    if (argument != null && ViewModel.class.isAssignableFrom(argument)) {
                        return (Class<T>) argument;
                    }
                }
            }
            type = type.getSuperclass();
        }
        throw new IllegalStateException("No view model type argument on " + owner.getClass().getName());
    }

    /**
     * Type variables and wildcards give null here. An argument left as an unresolved T at one
     * level is therefore skipped, and the walk goes on to the next superclass.
     */
    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            Type raw = ((ParameterizedType) type).getRawType();
            return raw instanceof Class ? (Class<?>) raw : null;
        }
        return null;
    }
}
