/*
 * Base for a chain of class-structure visitors: each visit method passes its arguments to an
 * optional delegate Forwarder, and does nothing or returns null when there is none. As every
 * method already forwards, a subclass overrides only the callbacks it wants to observe or change.
 * The constructor accepts exactly two API values, and the type-annotation callback is refused
 * under the lower one.
 */
package o;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.TypePath;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Attribute;

public abstract class Forwarder {
    protected final int apiVersion;
    /**
     * Not final, so a subclass may set or replace the next visitor after construction; null ends
     * the chain.
     */
    protected Forwarder delegate;

    public Forwarder(int apiVersion) {
        this(apiVersion, null);
    }

    public Forwarder(int apiVersion, Forwarder delegate) {
        // Any other value throws IllegalArgumentException with no message, so a Forwarder exists
        // only with 262144 or 327680.
        if (apiVersion != 262144 && apiVersion != 327680) {
            throw new IllegalArgumentException();
        } else {
            this.apiVersion = apiVersion;
            this.delegate = delegate;
        }
    }

    public void visitOwner(String owner, String name, String descriptor) {
        if (this.delegate != null) {
            this.delegate.visitOwner(owner, name, descriptor);
        }

    }

    public void visitAttribute(Attribute attribute) {
        if (this.delegate != null) {
            this.delegate.visitAttribute(attribute);
        }

    }

    /**
     * Returns null when there is no delegate, so callers must accept a null FieldVisitor;
     * visitMethod and both annotation methods behave the same way.
     */
    public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
        return this.delegate != null ? this.delegate.visitField(access, name, descriptor, signature, value) : null;
    }

    public void visitType(int version, int access, String name, String signature, String superName, String[] interfaces) {
        if (this.delegate != null) {
            this.delegate.visitType(version, access, name, signature, superName, interfaces);
        }

    }

    public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
        return this.delegate != null ? this.delegate.visitMethod(access, name, descriptor, signature, exceptions) : null;
    }

    public void visitInnerType(String name, String outerName, String innerName, int access) {
        if (this.delegate != null) {
            this.delegate.visitInnerType(name, outerName, innerName, access);
        }

    }

    public AnnotationVisitor visitTypeAnnotation(int typeRef, TypePath typePath, String descriptor, boolean visible) {
        // With apiVersion 262144 this throws RuntimeException even when a delegate exists, because
        // the version test comes before the delegate test.
        if (this.apiVersion < 327680) {
            throw new RuntimeException();
        } else if (this.delegate != null) {
            return this.delegate.visitTypeAnnotation(typeRef, typePath, descriptor, visible);
        } else {
            return null;
        }
    }

    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
        return this.delegate != null ? this.delegate.visitAnnotation(descriptor, visible) : null;
    }

    public void visitSourceFile(String file, String debug) {
        if (this.delegate != null) {
            this.delegate.visitSourceFile(file, debug);
        }

    }
}
