package start;

import java.time.Duration;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.robolectric.internal.bytecode.ClassDetails;
import org.robolectric.internal.bytecode.ClassInstrumentor;
import org.robolectric.internal.bytecode.ClassNodeProvider;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * The device's wall clock as the app reads it in the start: this machine's time plus how far the
 * start's "wait" moved it on. Robolectric's own clock (SystemClock's uptime and elapsed realtime)
 * moves with its looper, but the app's classes read System.currentTimeMillis, which Robolectric
 * leaves to the machine: the start's sandboxes have those calls read this clock instead (Rewriter).
 * Loaded once, outside the sandboxes, so the app's next process finds the same time.
 */
public final class DeviceClock {
    /** The packages of the app's own classes, whose reads of the wall clock are rewritten. */
    static final List<String> APP_PACKAGES = List.of("unnamed.", "com.daltatec.spoc.");

    private static volatile long offset;

    private DeviceClock() {
    }

    /** The device's time, in epoch milliseconds. */
    public static long currentTimeMillis() {
        return System.currentTimeMillis() + offset;
    }

    /** Time passes on the device. */
    public static void moveOn(Duration duration) {
        offset += duration.toMillis();
    }

    /**
     * Has the app's classes call currentTimeMillis where they call System.currentTimeMillis, and
     * leaves them otherwise as they are; the others it instruments as Robolectric does.
     */
    static final class Rewriter extends ClassInstrumentor {
        @Override
        public byte[] instrument(ClassDetails details, InstrumentationConfiguration config, ClassNodeProvider nodes) {
            if (APP_PACKAGES.stream().noneMatch(details.getName()::startsWith)) {
                return super.instrument(details, config, nodes);
            }
            ClassReader reader = new ClassReader(details.getClassBytes());
            ClassWriter writer = new ClassWriter(reader, 0);
            reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
                @Override
                public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                    return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, name, descriptor, signature, exceptions)) {
                        @Override
                        public void visitMethodInsn(int opcode, String owner, String method, String type, boolean isInterface) {
                            boolean wallClock = opcode == Opcodes.INVOKESTATIC && owner.equals("java/lang/System")
                                && method.equals("currentTimeMillis");
                            super.visitMethodInsn(opcode, wallClock ? DeviceClock.class.getName().replace('.', '/') : owner,
                                method, type, isInterface);
                        }
                    };
                }
            }, 0);
            return writer.toByteArray();
        }
    }
}
