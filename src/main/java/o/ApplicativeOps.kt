package o

/** Arrow 0.x's Applicative over F, as o.Transformable extends it; no member of it is called. */
interface ApplicativeOps<F>

/** Arrow 0.x's Functor over L, as o.Transformable extends it; no member of it is called. */
interface MappingOps<L>
