/*
 * Models a product record with five optional fields (title, price, sales price, URL and a list of
 * image URLs) plus its kotlinx.serialization serializer. Serializer.deserialize reads whichever
 * elements the input holds and records each in a bit mask. It passes the mask with the values to
 * the mask constructor, which keeps only the flagged fields. serialize writes fields back,
 * skipping nulls unless the encoder asks for defaults. equals, hashCode and toString cover all
 * five fields, and two convenience constructors create an all-null instance.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class StaticProduct {
    /**
     * Every field may be null; elements absent from the input and the no-argument constructors
     * both leave fields null.
     */
    public final String price;
    public final String salesPrice;
    public final String title;
    public final String url;
    public final List<String> imageUrls;

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            // The descriptor is built once with a fixed serial name and five elements in index
            // order 0 to 4; the second argument true marks each element optional. Input keys are
            // sales_price and image_urls while the fields are salesPrice and imageUrls.
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor movedrawertooffset = new PluginGeneratedSerialDescriptor("com.fentavio.storyly.data.StaticProduct", serializer, 5);
            movedrawertooffset.addElement("title", true);
            movedrawertooffset.addElement("price", true);
            movedrawertooffset.addElement("sales_price", true);
            movedrawertooffset.addElement("url", true);
            movedrawertooffset.addElement("image_urls", true);
            descriptor = movedrawertooffset;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Serializers are listed in descriptor index order: four nullable strings, then a
            // nullable list of strings; this order must match the indices used in deserialize and
            // serialize.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(new ArrayListSerializer(StringSerializer.INSTANCE))};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            int mask;
            Object price;
            Object salesPrice;
            Object url;
            Object imageUrls;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            Object title = null;
            // There are two decoding modes. When the format reports sequential decoding, all five
            // elements are read in order and mask becomes 31 (1+2+4+8+16). Otherwise elements
            // arrive by index, in any order and in any subset.
            if (!input.decodeSequentially()) {
                price = null;
                salesPrice = null;
                url = null;
                imageUrls = null;
                mask = 0;
                boolean flag = true;
                while (flag) {
                    // decodeElementIndex returns -1 once the structure has no more elements, which
                    // ends the loop. Each index sets its own bit: input holding only title and url
                    // gives mask 1 | 8 = 9, so price, salesPrice and imageUrls end up null.
                    int index = input.decodeElementIndex(desc);
                    if (index != -1) {
                        if (index == 0) {
                            // The current value is passed as the previous value, so if an index
                            // repeats, the decoder receives what was read before.
                            title = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, title);
                            mask |= 1;
                        } else if (index == 1) {
                            price = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, price);
                            mask |= 2;
                        } else if (index == 2) {
                            salesPrice = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, salesPrice);
                            mask |= 4;
                        } else if (index == 3) {
                            url = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, url);
                            mask |= 8;
                        } else {
                            if (index != 4) {
                                throw new UnknownFieldException(index);
                            }
                            imageUrls = input.decodeNullableSerializableElement(desc, 4, new ArrayListSerializer(StringSerializer.INSTANCE), imageUrls);
                            mask |= 16;
                        }
                    } else {
                        flag = false;
                    }
                }
            } else {
                title = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, null);
                price = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, null);
                salesPrice = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, null);
                url = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, null);
                imageUrls = input.decodeNullableSerializableElement(desc, 4, new ArrayListSerializer(StringSerializer.INSTANCE), null);
                mask = 31;
            }
            // The mask, not the values, decides which fields the constructor keeps; a decoded null
            // whose bit is set still yields null.
            input.endStructure(desc);
            return new StaticProduct(mask, (String) title, (String) price, (String) salesPrice, (String) url, (List) imageUrls);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // The value arrives as Object and is cast before the null checks, so a value that is
            // not a StaticProduct throws ClassCastException.
            StaticProduct staticProduct = (StaticProduct) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(staticProduct, "value");
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            Intrinsics.checkNotNullParameter(staticProduct, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(desc, "serialDesc");
            // null fields are written only when the output asks for defaults
            if (output.shouldEncodeElementDefault(desc, 0) || staticProduct.title != null) {
                output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, staticProduct.title);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || staticProduct.price != null) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, staticProduct.price);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || staticProduct.salesPrice != null) {
                output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, staticProduct.salesPrice);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || staticProduct.url != null) {
                output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, staticProduct.url);
            }
            if (output.shouldEncodeElementDefault(desc, 4) || staticProduct.imageUrls != null) {
                // A new ArrayListSerializer of strings is created on each call, here and in
                // deserialize, matching the element serializer declared in childSerializers.
                output.encodeNullableSerializableElement(desc, 4, new ArrayListSerializer(StringSerializer.INSTANCE), staticProduct.imageUrls);
            }
            output.endStructure(desc);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    /**
     * The byte argument is ignored; this constructor and the no-argument one below both yield an
     * instance with all five fields null.
     */
    public StaticProduct(byte b) {
        this(null, null, null, null, null);
    }

    public StaticProduct() {
        this((byte) 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StaticProduct)) {
            return false;
        }
        StaticProduct staticProduct = (StaticProduct) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two all-null instances compare equal;
        // the list is compared with its own equals.
        return Intrinsics.areEqual((Object) this.title, (Object) staticProduct.title) && Intrinsics.areEqual((Object) this.price, (Object) staticProduct.price) && Intrinsics.areEqual((Object) this.salesPrice, (Object) staticProduct.salesPrice) && Intrinsics.areEqual((Object) this.url, (Object) staticProduct.url) && Intrinsics.areEqual(this.imageUrls, staticProduct.imageUrls);
    }

    @Override
    public int hashCode() {
        String title = this.title;
        // Uses a 31-multiplier fold in field order with null counted as 0: each field's hash is
        // added and the sum multiplied by 31, except after the last field. An all-null instance
        // hashes to 0.
        int hash = (title == null ? 0 : title.hashCode()) * 31;
        String price = this.price;
        hash = (hash + (price == null ? 0 : price.hashCode())) * 31;
        String salesPrice = this.salesPrice;
        hash = (hash + (salesPrice == null ? 0 : salesPrice.hashCode())) * 31;
        String url = this.url;
        hash = (hash + (url == null ? 0 : url.hashCode())) * 31;
        List<String> list = this.imageUrls;
        return hash + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StaticProduct(title=" + this.title + ", price=" + this.price + ", salesPrice=" + this.salesPrice + ", url=" + this.url + ", imageUrls=" + this.imageUrls + ')';
    }

    /**
     * Used by deserialize: bit 1 keeps title, 2 price, 4 salesPrice, 8 url and 16 imageUrls. A
     * clear bit sets that field to null whatever value was passed, e.g. mask 5 keeps only title
     * and salesPrice.
     */
    public StaticProduct(int i, String title, String price, String salesPrice, String url, List imageUrls) {
        if ((i & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 0, Serializer.INSTANCE.getDescriptor());
        }
        if ((i & 1) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((i & 2) == 0) {
            this.price = null;
        } else {
            this.price = price;
        }
        if ((i & 4) == 0) {
            this.salesPrice = null;
        } else {
            this.salesPrice = salesPrice;
        }
        if ((i & 8) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
        if ((i & 16) == 0) {
            this.imageUrls = null;
        } else {
            this.imageUrls = imageUrls;
        }
    }

    /**
     * Stores the five values as given, with no null checks; the list reference itself is kept.
     */
    public StaticProduct(String title, String price, String salesPrice, String url, List<String> imageUrls) {
        this.title = title;
        this.price = price;
        this.salesPrice = salesPrice;
        this.url = url;
        this.imageUrls = imageUrls;
    }
}
