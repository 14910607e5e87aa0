package o

/** The value that the identity functions o.Function, o.IdentityFunctionOne and o.IdentityFunctionTwo take and give back
 *  (written from them: they call no member of it). */
interface WrappedValue
