#!/usr/bin/env python3
"""Points renamed IO/crypto library names in the given Java files at the served library's types (in place; run it only on
files brought out of pending/): a renamed class used as a type or for static calls gets the real class and import,
and a renamed static call the real member. A name is changed only where the file neither imports it nor has a class of
that name in its own package (src/main/java, stubs/java). Table: simple name -> (real class, {renamed member: real}).
  QueueFactory.createQueue        -> Glide's com.bumptech.glide.util.Util.createQueue
  RadixCheck.checkRadix           -> Kotlin's kotlin.text.CharsKt.checkRadix
  loadLayoutDescription.Instrument-> Fresco's com.facebook.common.internal.Throwables.propagate
  NumberOperation                 -> BouncyCastle's org.bouncycastle.math.ec.endo.ECEndomorphism
  IntBounds                       -> Kotlin's kotlin.ranges.IntRange
  BrowserActionsFallbackMenuAdapter$1 -> Glide's com.bumptech.glide.load.Key (a class implementing it names its
                                     values(MessageDigest) updateDiskCacheKey, as Key does)
  ListFragment$1                  -> BouncyCastle TLS's org.bouncycastle.tls.ByteQueue (its renamed instance calls are
                                     mended by hand where they stand)
  ProviderFactory / LazyProviders.lazy -> Dagger's dagger.internal.Factory / DoubleCheck.lazy (Dagger-made factories)
  BindingFactory                  -> Dagger's dagger.internal.Factory (Dagger-made factories: their one get())
  ApiSettings                     -> retrofit2.Retrofit (as com.app.dream11.di.module.NetworkModule imports it)
  SessionCookieJar                -> fonts.NetworkClient (what NetworkModule.provideApiSettings takes lazily)
  ClassAttribute, FieldSink, MethodSink, TypeAnnotationPath, AnnotationSink -> ASM's Attribute, FieldVisitor,
                                     MethodVisitor, TypePath, AnnotationVisitor (o.Forwarder is a ClassVisitor copy)
  ColorSchemeBase / BitmapStore   -> Glide's BitmapTransformation / BitmapPool
  CenterInsideHelper.crop         -> Glide's TransformationUtils.centerInside
MEMBERS renames only the named static calls of a renamed class (its other members mean other things elsewhere):
  NestedScrollView$Api21Impl.elementOrNull -> kotlin.collections.CollectionsKt.firstOrNull
  Bindable.toLongOrNull                    -> kotlin.text.StringsKt.toLongOrNull
  EmojiTextViewHelper$HelperInternal.buffer/source -> okio.Okio.buffer/source
PER_CLASS renames names only inside the named class, where they mean a library type they do not mean elsewhere:
  IndexedSegment (media3's MediaChunk): SegmentBase/SegmentSource/SegmentSpec/SegmentFormat -> Chunk/DataSource/DataSpec/Format
  MetaInstallReferrerFetcher (RxJava 2): AsyncStream/StreamSource/StreamEmitter/SchedulerProvider -> Observable/
                                     ObservableOnSubscribe/ObservableEmitter/Schedulers"""
import os, re, sys
TABLE = {
    'QueueFactory': ('com.bumptech.glide.util.Util', {'createQueue': 'createQueue'}),
    'RadixCheck': ('kotlin.text.CharsKt', {'checkRadix': 'checkRadix'}),
    'loadLayoutDescription': ('com.facebook.common.internal.Throwables', {'Instrument': 'propagate'}),
    'NumberOperation': ('org.bouncycastle.math.ec.endo.ECEndomorphism', {}),
    'IntBounds': ('kotlin.ranges.IntRange', {}),
    'BrowserActionsFallbackMenuAdapter$1': ('com.bumptech.glide.load.Key', {}),
    'ListFragment$1': ('org.bouncycastle.tls.ByteQueue', {}),
    'ProviderFactory': ('dagger.internal.Factory', {}),
    'LazyProviders': ('dagger.internal.DoubleCheck', {'lazy': 'lazy'}),
    'BindingFactory': ('dagger.internal.Factory', {}),
    'ApiSettings': ('retrofit2.Retrofit', {}),
    'SessionCookieJar': ('fonts.NetworkClient', {}),
    'ClassAttribute': ('org.objectweb.asm.Attribute', {}),
    'FieldSink': ('org.objectweb.asm.FieldVisitor', {}),
    'MethodSink': ('org.objectweb.asm.MethodVisitor', {}),
    'TypeAnnotationPath': ('org.objectweb.asm.TypePath', {}),
    'AnnotationSink': ('org.objectweb.asm.AnnotationVisitor', {}),
    'ColorSchemeBase': ('com.bumptech.glide.load.resource.bitmap.BitmapTransformation', {}),
    'BitmapStore': ('com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool', {}),
    'CenterInsideHelper': ('com.bumptech.glide.load.resource.bitmap.TransformationUtils', {'crop': 'centerInside'}),
}
MEMBERS = {
    ('NestedScrollView$Api21Impl', 'elementOrNull'): ('kotlin.collections.CollectionsKt', 'firstOrNull'),
    ('Bindable', 'toLongOrNull'): ('kotlin.text.StringsKt', 'toLongOrNull'),
    ('EmojiTextViewHelper$HelperInternal', 'buffer'): ('okio.Okio', 'buffer'),
    ('EmojiTextViewHelper$HelperInternal', 'source'): ('okio.Okio', 'source'),
}
# Names that mean other things in other files: renamed only inside the class named first (media3's MediaChunk copy).
PER_CLASS = {
    'IndexedSegment': {'SegmentBase': 'androidx.media3.exoplayer.source.chunk.Chunk',
                       'SegmentSource': 'androidx.media3.datasource.DataSource',
                       'SegmentSpec': 'androidx.media3.datasource.DataSpec',
                       'SegmentFormat': 'androidx.media3.common.Format'},
    'MetaInstallReferrerFetcher': {'AsyncStream': 'io.reactivex.Observable',
                                   'StreamSource': 'io.reactivex.ObservableOnSubscribe',
                                   'StreamEmitter': 'io.reactivex.ObservableEmitter',
                                   'SchedulerProvider': 'io.reactivex.schedulers.Schedulers'},
}
ROOT = os.getcwd()

def rewrite(p):
    if not p.endswith('.java'):
        return
    t = open(p, encoding='utf-8').read(); o = t
    pm = re.search(r'^package\s+([\w.]+)\s*;', t, re.M)
    if not pm:
        return
    pkg = pm.group(1)
    for name, (real, members) in TABLE.items():
        if not re.search(r'(?<![\w.$])%s(?![\w$])' % re.escape(name), t) or re.search(r'^import\s+[\w.]+\.%s\s*;' % re.escape(name), t, re.M):
            continue
        if any(os.path.exists(os.path.join(ROOT, b, pkg.replace('.', '/'), name + '.java')) for b in ('src/main/java', 'stubs/java')):
            continue
        simple = real.rsplit('.', 1)[1]
        for a, b in members.items():
            t = re.sub(r'(?<![\w.$])%s\s*\.\s*%s\s*\(' % (re.escape(name), a), '%s.%s(' % (simple, b), t)
        t = re.sub(r'(?<![\w.$])%s(?![\w$])' % re.escape(name), simple, t)
        if real == 'com.bumptech.glide.load.Key' and re.search(r'\bimplements\s+Key\b', t):
            t = re.sub(r'\bvoid\s+values\s*\(\s*MessageDigest\b', 'void updateDiskCacheKey(MessageDigest', t)
        if not re.search(r'^import\s+%s\s*;' % re.escape(real), t, re.M):
            t = re.sub(r'^(package [\w.]+;[ \t]*\n)', lambda m: m.group(1) + 'import %s;\n' % real, t, count=1, flags=re.M)
    for (name, mem), (real, new) in MEMBERS.items():
        pat = r'(?<![\w.$])%s\s*\.\s*%s\s*\(' % (re.escape(name), mem)
        if not re.search(pat, t) or re.search(r'^import\s+[\w.]+\.%s\s*;' % re.escape(name), t, re.M):
            continue
        if any(os.path.exists(os.path.join(ROOT, b, pkg.replace('.', '/'), name + '.java')) for b in ('src/main/java', 'stubs/java')):
            continue
        t = re.sub(pat, '%s.%s(' % (real.rsplit('.', 1)[1], new), t)
        if not re.search(r'^import\s+%s\s*;' % re.escape(real), t, re.M):
            t = re.sub(r'^(package [\w.]+;[ \t]*\n)', lambda m: m.group(1) + 'import %s;\n' % real, t, count=1, flags=re.M)
    for cls, names in PER_CLASS.items():
        if not re.search(r'\bclass\s+%s\b' % cls, t):
            continue
        for name, real in names.items():
            if re.search(r'(?<![\w.$])%s(?![\w$])' % name, t) and not re.search(r'^import\s+[\w.]+\.%s\s*;' % name, t, re.M):
                t = re.sub(r'(?<![\w.$])%s(?![\w$])' % name, real.rsplit('.', 1)[1], t)
                t = re.sub(r'^(package [\w.]+;[ \t]*\n)', lambda m: m.group(1) + 'import %s;\n' % real, t, count=1, flags=re.M)
    if t != o:
        open(p, 'w', encoding='utf-8').write(t)

for f in sys.argv[1:]:
    rewrite(f)
