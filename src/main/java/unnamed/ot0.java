package unnamed;

public class ot0 {
    public static void a(Object instance, dagger.Lazy<qa> value) {
    }

    public static void b(Object instance, cm0 value) {
    }

    public static void c(Object instance, bb1 value) {
    }

    public static void d(Object instance, j22 value) {
    }

    public static void e(Object instance, a44 value) {
    }

    public static void f(Object instance, dagger.Lazy<rph> value) {
    }

    public static void g(Object instance, dagger.Lazy<da4> value) {
    }

    public static void h(Object instance, dagger.Lazy<na4> value) {
    }

    public static void i(Object instance, rx4 value) {
    }

    public static void j(Object instance, vr8 value) {
    }

    public static void k(Object instance, qsc value) {
    }

    public static void l(Object instance, dagger.Lazy<cmf> value) {
    }

    public static void m(Object instance, gmf value) {
    }

    public static void n(Object instance, dagger.Lazy<rph> value) {
    }

    public static void o(Object instance, y9i value) {
    }

    public static void p(Object instance, dagger.Lazy<yxi> value) {
    }
}
