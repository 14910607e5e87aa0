#!/usr/bin/env python3
"""Points renamed names of folded-in runtime library code (RxJava 2 internals, Fresco drawables) in the given Java
files at the served library's types and calls (in place; run it only on files brought out of pending/). A name is
changed only where the file neither imports a class of that name nor has one in its own package (src/main/java,
stubs/java). Table: simple name -> (real class, {renamed static member: real member}):
  Disposable                   -> RxJava's io.reactivex.disposables.Disposable
  onStartLoading, SubscriptionToken -> the same Disposable (what the observers are handed in onSubscribe); the emitter
                                  o.getInitialTextBeforeCursor's setDisposable(InputConnectionCompat) is mended by hand
  releasePermission            -> RxJava's io.reactivex.functions.Cancellable (the emitter's setCancellable)
  Resumable, ResultContinuation, SuspendContinuation, CoroutineContinuation -> Kotlin's kotlin.coroutines.Continuation
                                  (the last parameter of a suspend function seen from Java)
  UnitValue                    -> kotlin.Unit;  ValueCollector -> kotlinx.coroutines.flow.FlowCollector
  ObjectFactory                -> Dagger's dagger.internal.Factory (the generated providers' get())
  FlowBase, FlowUpstream       -> RxJava's io.reactivex.Flowable (a Flowable with its upstream Flowable)
  Apollo 2.5.14's response parsing (o.ResponseParser is its OperationResponseParser): QueryOperation(.OperationData) -> api.Operation(.Data),
  ResponseMapper -> api.internal.ResponseFieldMapper, ValueAdapters -> api.ScalarTypeAdapters, ResultNormalizer ->
  cache.normalized.internal.ResponseNormalizer, ResponseSource -> okio.BufferedSource, SourceJsonReader / ResponseStreamReader
  -> api.internal.json.BufferedSourceJsonReader / ResponseJsonStreamReader, ResponseError -> api.Error, ParsedResponse ->
  api.Response, MapValueReader -> internal.response.RealResponseReader, MapValueResolver -> internal.field.MapFieldValueResolver
  Google datatransport's runtime (o.JobInfoScheduler, o.ScheduleInitializer, o.TargetScheduler are its JobInfoScheduler,
  WorkInitializer, WorkScheduler): ScheduleTarget / DeliveryContext -> runtime.TransportContext, TargetStore ->
  scheduling.persistence.EventStore, SyncGuard -> synchronization.SynchronizationGuard, RetryScheduler ->
  scheduling.jobscheduling.WorkScheduler;  InjectConstructor -> javax.inject.Inject;  InstanceFactory -> dagger.internal.Factory
  HashCapacity.tableSizeFor    -> RxJava's io.reactivex.internal.util.Pow2.roundToPowerOfTwo (the open hash sets)
  ObserverHelper.setOnce       -> RxJava's io.reactivex.internal.util.EndConsumerHelper.setOnce
  OpacityUtil.fromColor        -> Fresco's com.facebook.drawee.drawable.DrawableUtils.getOpacityFromColor
  ByteArrayLoader              -> Glide's com.bumptech.glide.load.model.ByteArrayLoader (the tree's copy o/ByteArrayLoader.java
                                  waits as a copy of it)
  BouncyCastle's ASN.1 base types, only in files that name EncodableObject (ElementSequence is a Kotlin sequence elsewhere):
                                  EncodableObject -> asn1.ASN1Object, EncodableElement -> ASN1Encodable, EncodedPrimitive ->
                                  ASN1Primitive, ElementSequence -> ASN1Sequence, TaggedElement -> ASN1TaggedObject, ElementVector ->
                                  ASN1EncodableVector, FormatElement -> ASN1ObjectIdentifier
  OperationFuture, OperationPromise -> Netty's io.netty.channel.ChannelFuture, ChannelPromise (o.OutboundOperations is Netty's
                                  ChannelOutboundInvoker)
  OidNode                      -> BouncyCastle's org.bouncycastle.asn1.ASN1ObjectIdentifier (o.OidRegistry, GNU's OIDs)
  LayerArrayDrawable, Requirements -> Fresco's com.facebook.drawee.drawable.ArrayDrawable, com.facebook.common.internal.Preconditions
                                  (o.CrossFadeDrawable is Fresco's FadeDrawable)
  HigherKind (outside o), ICustomTabsCallback<F, A> -> the tree's o.HigherKind (Arrow 0.x's Kind, which no served Arrow
                                  has; Kotlin files reach it through typealiases)
  SerialDescriptor             -> kotlinx.serialization.descriptors.SerialDescriptor
  Kotlin's read-only collection copies (files that name ReadOnlyMarker): ReadOnlyMarker -> kotlin.jvm.internal.markers.KMappedMarker,
  CollectionArrays -> kotlin.jvm.internal.CollectionToArray, LongArrays -> kotlin.collections.ArraysKt
  kotlinx.serialization's serializers, only in files that encode or decode through ValueEncoder/ValueDecoder (Gson's
  builder calls its JsonSerializer ValueSerializer too): ValueSerializer -> KSerializer, TypeDescriptor -> SerialDescriptor,
  ValueEncoder / ValueDecoder -> encoding.Encoder / Decoder, PrimitiveDescriptor -> internal.PrimitiveSerialDescriptor,
  PrimitiveTypeKind(.IntKind) -> descriptors.PrimitiveKind(.INT)
  ExoPlayer 2.19.1's TS section readers (only in files that name PayloadReader.TrackIdSource): PayloadReader(.TrackIdSource)
                                  -> extractor.ts.TsPayloadReader(.TrackIdGenerator), AppCompatDrawableManager -> util.ParsableByteArray,
                                  TimeBase -> util.TimestampAdjuster, RtlSpacingHelper -> extractor.ExtractorOutput
  ExoPlayer 2.19.1's standalone media clock (o.ElapsedTimeTracker): TimeScale -> PlaybackParameters, TimeConverter.convert
                                  -> util.Util.msToUs
Run from the project root: rewrite-runtime-names.py FILE..."""
import os, re, sys
TABLE = {
    'Disposable': ('io.reactivex.disposables.Disposable', {}),
    'onStartLoading': ('io.reactivex.disposables.Disposable', {}),
    'SubscriptionToken': ('io.reactivex.disposables.Disposable', {}),
    'releasePermission': ('io.reactivex.functions.Cancellable', {}),
    'Resumable': ('kotlin.coroutines.Continuation', {}),
    'ResultContinuation': ('kotlin.coroutines.Continuation', {}),
    'SuspendContinuation': ('kotlin.coroutines.Continuation', {}),
    'CoroutineContinuation': ('kotlin.coroutines.Continuation', {}),
    'UnitValue': ('kotlin.Unit', {}),
    'ValueCollector': ('kotlinx.coroutines.flow.FlowCollector', {}),
    'ObjectFactory': ('dagger.internal.Factory', {}),
    'FlowBase': ('io.reactivex.Flowable', {}),
    'FlowUpstream': ('io.reactivex.Flowable', {}),
    'QueryOperation': ('com.apollographql.apollo.api.Operation', {'OperationData': 'Data'}),
    'ResponseMapper': ('com.apollographql.apollo.api.internal.ResponseFieldMapper', {}),
    'ValueAdapters': ('com.apollographql.apollo.api.ScalarTypeAdapters', {}),
    'ResultNormalizer': ('com.apollographql.apollo.cache.normalized.internal.ResponseNormalizer', {}),
    'ResponseSource': ('okio.BufferedSource', {}),
    'SourceJsonReader': ('com.apollographql.apollo.api.internal.json.BufferedSourceJsonReader', {}),
    'ResponseStreamReader': ('com.apollographql.apollo.api.internal.json.ResponseJsonStreamReader', {}),
    'ResponseError': ('com.apollographql.apollo.api.Error', {}),
    'ParsedResponse': ('com.apollographql.apollo.api.Response', {}),
    'MapValueReader': ('com.apollographql.apollo.internal.response.RealResponseReader', {}),
    'MapValueResolver': ('com.apollographql.apollo.internal.field.MapFieldValueResolver', {}),
    'ScheduleTarget': ('com.google.android.datatransport.runtime.TransportContext', {}),
    'DeliveryContext': ('com.google.android.datatransport.runtime.TransportContext', {}),
    'TargetStore': ('com.google.android.datatransport.runtime.scheduling.persistence.EventStore', {}),
    'SyncGuard': ('com.google.android.datatransport.runtime.synchronization.SynchronizationGuard', {}),
    'RetryScheduler': ('com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler', {}),
    'InjectConstructor': ('javax.inject.Inject', {}),
    'InstanceFactory': ('dagger.internal.Factory', {}),
    'HashCapacity': ('io.reactivex.internal.util.Pow2', {'tableSizeFor': 'roundToPowerOfTwo'}),
    'ObserverHelper': ('io.reactivex.internal.util.EndConsumerHelper', {'setOnce': 'setOnce'}),
    'OpacityUtil': ('com.facebook.drawee.drawable.DrawableUtils', {'fromColor': 'getOpacityFromColor'}),
    'HigherKind': ('o.HigherKind', {}),
    'ICustomTabsCallback': ('o.HigherKind', {}),
    'SerialDescriptor': ('kotlinx.serialization.descriptors.SerialDescriptor', {}),
    'ValueSerializer': ('kotlinx.serialization.KSerializer', {}),
    'TypeDescriptor': ('kotlinx.serialization.descriptors.SerialDescriptor', {}),
    'ValueEncoder': ('kotlinx.serialization.encoding.Encoder', {}),
    'ValueDecoder': ('kotlinx.serialization.encoding.Decoder', {}),
    'PrimitiveDescriptor': ('kotlinx.serialization.internal.PrimitiveSerialDescriptor', {}),
    'PrimitiveTypeKind': ('kotlinx.serialization.descriptors.PrimitiveKind', {'IntKind': 'INT'}),
    'ReadOnlyMarker': ('kotlin.jvm.internal.markers.KMappedMarker', {}),
    'CollectionArrays': ('kotlin.jvm.internal.CollectionToArray', {}),
    'LongArrays': ('kotlin.collections.ArraysKt', {}),
    'LayerArrayDrawable': ('com.facebook.drawee.drawable.ArrayDrawable', {}),
    'Requirements': ('com.facebook.common.internal.Preconditions', {}),
    'ByteArrayLoader': ('com.bumptech.glide.load.model.ByteArrayLoader', {}),
    'PayloadReader': ('com.google.android.exoplayer2.extractor.ts.TsPayloadReader', {'TrackIdSource': 'TrackIdGenerator'}),
    'AppCompatDrawableManager': ('com.google.android.exoplayer2.util.ParsableByteArray', {}),
    'TimeBase': ('com.google.android.exoplayer2.util.TimestampAdjuster', {}),
    'RtlSpacingHelper': ('com.google.android.exoplayer2.extractor.ExtractorOutput', {}),
    'OidNode': ('org.bouncycastle.asn1.ASN1ObjectIdentifier', {}),
    'EncodableObject': ('org.bouncycastle.asn1.ASN1Object', {}),
    'EncodableElement': ('org.bouncycastle.asn1.ASN1Encodable', {}),
    'EncodedPrimitive': ('org.bouncycastle.asn1.ASN1Primitive', {}),
    'ElementSequence': ('org.bouncycastle.asn1.ASN1Sequence', {}),
    'TaggedElement': ('org.bouncycastle.asn1.ASN1TaggedObject', {}),
    'ElementVector': ('org.bouncycastle.asn1.ASN1EncodableVector', {}),
    'FormatElement': ('org.bouncycastle.asn1.ASN1ObjectIdentifier', {}),
    'OperationFuture': ('io.netty.channel.ChannelFuture', {}),
    'OperationPromise': ('io.netty.channel.ChannelPromise', {}),
    'TimeScale': ('com.google.android.exoplayer2.PlaybackParameters', {}),
    'TimeConverter': ('com.google.android.exoplayer2.util.Util', {'convert': 'msToUs'}),
}
# A name that other files use for another library's type is changed only in files that show the meaning above:
# Disposable not in files on RxJava 3 or Instabug's repackaged Rx; InstanceFactory only where a class implements it
# raw, as Dagger's generated factories do (Gson's InstanceCreator goes by that name too).
_TSR = r'\bPayloadReader\s*\.\s*TrackIdSource\b'
_ASN = r'\bEncodableObject\b'
_KSER = r'\bValue(?:En|De)coder\b'
ONLY_IF = {'EncodableObject': _ASN, 'EncodableElement': _ASN, 'EncodedPrimitive': _ASN, 'ElementSequence': _ASN, 'TaggedElement': _ASN,
           'ElementVector': _ASN, 'FormatElement': _ASN, 'PayloadReader': _TSR, 'AppCompatDrawableManager': _TSR, 'TimeBase': _TSR, 'RtlSpacingHelper': _TSR,
           'ValueSerializer': _KSER, 'TypeDescriptor': _KSER, 'ValueEncoder': _KSER, 'ValueDecoder': _KSER, 'PrimitiveDescriptor': _KSER,
           'PrimitiveTypeKind': _KSER, 'CollectionArrays': r'\bReadOnlyMarker\b', 'LongArrays': r'\bReadOnlyMarker\b',
           'InstanceFactory': r'implements\s+InstanceFactory\b(?!\s*<)', 'ICustomTabsCallback': r'(?<![\w.$])ICustomTabsCallback\s*<'}
NOT_IF = {'Disposable': r'^import\s+io\.(?:reactivex\.rxjava3|reactivexport)\.'}
ROOT = os.getcwd()

def own(pkg, name):
    return any(os.path.exists(os.path.join(ROOT, b, pkg.replace('.', '/'), name + '.java')) for b in ('src/main/java', 'stubs/java'))

for p in sys.argv[1:]:
    if not p.endswith('.java'):
        continue
    t = open(p, encoding='utf-8').read(); o = t
    pm = re.search(r'^package\s+([\w.]+)\s*;', t, re.M)
    if not pm:
        continue
    pkg = pm.group(1)
    for name, (real, members) in TABLE.items():
        use = r'(?<![\w.$])%s(?![\w$])' % re.escape(name)
        if name in ONLY_IF and not re.search(ONLY_IF[name], o) or name in NOT_IF and re.search(NOT_IF[name], t, re.M):
            continue
        if (not re.search(use, t) or own(pkg, name) or re.search(r'^import\s+[\w.]+\.%s\s*;' % re.escape(name), t, re.M)
                or re.search(r'\b(?:class|interface)\s+%s\b' % re.escape(name), t)):
            continue
        simple = real.rsplit('.', 1)[1]
        if re.search(r'^import\s+(?!%s\s*;)[\w.]+\.%s\s*;' % (re.escape(real), simple), t, re.M) or re.search(
                r'\b(?:class|interface)\s+%s\b' % simple, t):
            simple = real  # the file has another class of that simple name: name the real one in full
        for a, b in members.items():
            t = re.sub(r'(?<![\w.$])%s\s*\.\s*%s\b' % (re.escape(name), a), simple + '.' + b, t)
        t = re.sub(use, simple, t)
        if simple != real and not re.search(r'^import\s+%s\s*;' % re.escape(real), t, re.M):
            t = re.sub(r'^(package [\w.]+;[ \t]*\n)', lambda m: m.group(1) + 'import %s;\n' % real, t, count=1, flags=re.M)
    if t != o:
        open(p, 'w', encoding='utf-8').write(t)
