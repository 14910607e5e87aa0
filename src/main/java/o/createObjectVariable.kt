package o

/** The object that o.CreateObjectFactory (o.JsonMapper's objectVariableFactory) makes; its callers use no member of it. */
class createObjectVariable
