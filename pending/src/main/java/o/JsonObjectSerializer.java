/*
 * Serializes and deserializes an AnimationHandler$FrameCallbackProvider16 value by delegating to a
 * map serializer. That map serializer is built from ZoomControlsBindingAdapter.stringSerializer
 * keys and ElementSerializer values. The nested JsonObjectDescriptor reports its own fixed serial
 * name but forwards every other descriptor query to that map serializer's descriptor, so the
 * reported element layout matches what is written. Both directions first pass the encoder or
 * decoder to a verify method on AnimationHandler$AnimationFrameCallbackProvider before any data
 * moves. On the way in, the value object is constructed from the decoded Map.
 */
package o;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;

public final class JsonObjectSerializer implements ViewGroupBindingAdapter$OnAnimationRepeat {
    public static final JsonObjectSerializer INSTANCE;
    private static final DataBinderMapperImpl$InnerBrLookup descriptor;

    /**
     * Singleton descriptor that differs from the map descriptor it wraps only in getSerialName, so
     * changing the serial name changes how the type is identified without touching its element
     * layout.
     */
    static final class JsonObjectDescriptor implements DataBinderMapperImpl$InnerBrLookup {
        public static final JsonObjectDescriptor INSTANCE;
        private static final String serialName;
        /**
         * Computed when the single instance is created in the static block, because the
         * constructor is private; every query below except getSerialName reads from it.
         */
        private final DataBinderMapperImpl$InnerBrLookup delegate = ZoomControlsBindingAdapter.mapSerializer(ZoomControlsBindingAdapter.stringSerializer(StringCompanion.INSTANCE), (ViewGroupBindingAdapter$OnAnimationRepeat) ElementSerializer.INSTANCE).getDescriptor();

        static {
            JsonObjectDescriptor jsonObjectDescriptor = new JsonObjectDescriptor();
            INSTANCE = jsonObjectDescriptor;
            serialName = "kotlinx.serialization.json.JsonObject";
        }

        private JsonObjectDescriptor() {
        }

        @Override
        public String getSerialName() {
            return serialName;
        }

        @Override
        public boolean isNullable() {
            return this.delegate.isNullable();
        }

        @Override
        public boolean isInline() {
            return this.delegate.isInline();
        }

        @Override
        public int getElementIndex(String name) {
            // A null name is rejected here before delegating, while the index-based methods pass
            // the index straight through and leave range checking to the delegate.
            RuntimeChecks.checkNotNullParameter(name, "name");
            return this.delegate.getElementIndex(name);
        }

        @Override
        public String getElementName(int index) {
            return this.delegate.getElementName(index);
        }

        @Override
        public List<Annotation> getElementAnnotations(int index) {
            return this.delegate.getElementAnnotations(index);
        }

        @Override
        public boolean isElementOptional(int index) {
            return this.delegate.isElementOptional(index);
        }

        @Override
        public DataBinderMapperImpl$InnerBrLookup getElementDescriptor(int index) {
            return this.delegate.getElementDescriptor(index);
        }

        @Override
        public int getElementsCount() {
            return this.delegate.getElementsCount();
        }

        @Override
        public List<Annotation> getAnnotations() {
            return this.delegate.getAnnotations();
        }

        @Override
        public DescriptorKind getKind() {
            return this.delegate.getKind();
        }
    }

    private JsonObjectSerializer() {
    }

    static {
        JsonObjectSerializer jsonObjectSerializer = new JsonObjectSerializer();
        INSTANCE = jsonObjectSerializer;
        // Reading JsonObjectDescriptor.INSTANCE triggers that class's static block if it has not
        // run yet, so both singletons share one descriptor.
        descriptor = (DataBinderMapperImpl$InnerBrLookup) JsonObjectDescriptor.INSTANCE;
    }

    @Override
    public DataBinderMapperImpl$InnerBrLookup getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        return deserializeJson(decoder);
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        // The cast throws ClassCastException if value is not an
        // AnimationHandler$FrameCallbackProvider16.
        serializeJson(encoder, (AnimationHandler$FrameCallbackProvider16) value);
    }

    public static void serializeJson(ValueEncoder encoder, AnimationHandler$FrameCallbackProvider16 value) {
        RuntimeChecks.checkNotNullParameter(encoder, "encoder");
        RuntimeChecks.checkNotNullParameter(value, "value");
        AnimationHandler$AnimationFrameCallbackProvider.verifyEncoder(encoder);
        // A new map serializer is assembled on every call, using the same key and value
        // serializers the descriptor was built from, and value is handed over as is.
        ZoomControlsBindingAdapter.mapSerializer(ZoomControlsBindingAdapter.stringSerializer(StringCompanion.INSTANCE), (ViewGroupBindingAdapter$OnAnimationRepeat) ElementSerializer.INSTANCE).serialize(encoder, value);
    }

    public static AnimationHandler$FrameCallbackProvider16 deserializeJson(ValueDecoder decoder) {
        RuntimeChecks.checkNotNullParameter(decoder, "decoder");
        AnimationHandler$AnimationFrameCallbackProvider.verifyDecoder(decoder);
        // The decoded result is cast to Map and wrapped in a new object, so a decoder yielding
        // anything other than a Map fails at the cast.
        return new AnimationHandler$FrameCallbackProvider16((Map) ZoomControlsBindingAdapter.mapSerializer(ZoomControlsBindingAdapter.stringSerializer(StringCompanion.INSTANCE), (ViewGroupBindingAdapter$OnAnimationRepeat) ElementSerializer.INSTANCE).deserialize(decoder));
    }
}
