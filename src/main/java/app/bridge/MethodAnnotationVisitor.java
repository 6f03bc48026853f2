/*
 * Holds a PlatformHandler and the signature of one method in final fields, with no behavior of its
 * own.
 */
package app.bridge;

import signatures.MemberSignature;

/** Collects the annotations of the method with the given signature for the handler. */
public final class MethodAnnotationVisitor {
    public final PlatformHandler handler;
    public final MemberSignature signature;

    public MethodAnnotationVisitor(PlatformHandler handler, MemberSignature signature) {
        this.handler = handler;
        this.signature = signature;
    }
}
