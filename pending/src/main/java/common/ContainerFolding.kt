/*
 * Supplies one shared `Folding` implementation plus `foldLeft` and `foldRight` extensions on
 * `Container`. Each override in the private object calls `Folding.Defaults`. The overrides that
 * build on other folding operations (`foldM`, `find`, `firstOption`, `reduceRightToOption`,
 * `firstOrNone`) pass `this`, so those defaults call back into this same instance. The extensions
 * wrap the receiver in `ContainerKind`, cast it to `HigherKind<Any, A>`, and fold through the
 * instance returned by `foldable()`.
 */
@file:JvmName("ContainerFolding")

package common

/**
 * Created once when the file's class initialises and returned by every `foldable()` call.
 */
private val foldableInstance: Folding = object : Folding {
	
    override fun <A, B> foldRight(foldRight: HigherKind<Any, out A>, lb: Evaluation<out B>, f: Func2<in A, in Evaluation<out B>, out Evaluation<out B>>): Evaluation<B> {
        return Folding.Defaults.foldRight(foldRight, lb, f)
    }

    override fun <G, A, B> foldM(foldM: HigherKind<Any, out A>, impl: MonadInstance<G>, _b: B, f: Func2<in B, in A, out HigherKind<out G, out B>>): HigherKind<G, B> {
        return Folding.Defaults.foldM(this, foldM, impl, _b, f)
    }

    override fun <A> find(find: HigherKind<Any, out A>, f: Func1<in A, Boolean>): Maybe<A> {
        return Folding.Defaults.find(this, find, f)
    }

    override fun <A, B> foldLeft(foldLeft: HigherKind<Any, out A>, b: B, f: Func2<in B, in A, out B>): B {
        return Folding.Defaults.foldLeft(foldLeft, b, f)
    }

    override fun <A> firstOption(firstOption: HigherKind<Any, out A>): Maybe<A> {
        return Folding.Defaults.firstOption(this, firstOption)
    }

    override fun <A, B> reduceRightToOption(reduceRightToOption: HigherKind<Any, out A>, f: Func1<in A, out B>, g: Func2<in A, in Evaluation<out B>, out Evaluation<out B>>): Evaluation<Maybe<B>> {
        return Folding.Defaults.reduceRightToOption(this, reduceRightToOption, f, g)
    }

    override fun <A> firstOrNone(firstOrNone: HigherKind<Any, out A>): Maybe<A> {
        return Folding.Defaults.firstOrNone(this, firstOrNone)
    }
	
}

public fun foldable(): Folding = foldableInstance

/**
 * The cast to `HigherKind<Any, A>` is unchecked. The `out` projection on the receiver is narrowed
 * to `A` here, which is valid because the fold only reads elements.
 */
public fun <A, B> Container<out A>.foldLeft(o: B, arg2: Func2<in B, in A, out B>): B = foldable().foldLeft(ContainerKind(this) as HigherKind<Any, A>, o, arg2)

/**
 * The trailing cast restates the declared return type of `foldRight`.
 */
public fun <A, B> Container<out A>.foldRight(arg1: Evaluation<out B>, arg2: Func2<in A, in Evaluation<out B>, out Evaluation<out B>>): Evaluation<B> = foldable().foldRight(ContainerKind(this) as HigherKind<Any, A>, arg1, arg2) as Evaluation<B>
