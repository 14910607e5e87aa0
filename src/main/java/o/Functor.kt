package o

/** A type constructor F that can be mapped over (Arrow 0.x's Functor); o.MonadFilter refines it, no member is called. */
interface Functor<F>
