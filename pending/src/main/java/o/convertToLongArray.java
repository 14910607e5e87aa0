/*
 * Holds two required isJpegFormat values and an optional third, and converts them to and from a
 * sequence: index 0 is format, 1 is version and 2, when present, is description. from passes
 * existing instances through, maps null to null and reads anything else through
 * isSeekableFD.getInstance.
 */
package o;

public class convertToLongArray extends handleThumbnailFromJfif {
    private isJpegFormat description;
    private isJpegFormat format;
    private isJpegFormat version;

    public convertToLongArray(isJpegFormat format, isJpegFormat type) {
        this.format = format;
        this.version = type;
        this.description = null;
    }

    public convertToLongArray(isJpegFormat type, isJpegFormat id, isJpegFormat value) {
        this.format = type;
        this.version = id;
        this.description = value;
    }

    /**
     * Elements beyond index 2 are ignored. A non-isJpegFormat element throws ClassCastException.
     */
    private convertToLongArray(isSeekableFD spVal) {
        this.format = (isJpegFormat)spVal.get(0);
        this.version = (isJpegFormat)spVal.get(1);
        if (spVal.size() > 2) {
            this.description = (isJpegFormat)spVal.get(2);
        }
    }

    public static convertToLongArray from(Object obj) {
        if (obj instanceof convertToLongArray) {
            return (convertToLongArray)obj;
        }
        return obj != null ? new convertToLongArray(isSeekableFD.getInstance(obj)) : null;
    }

    public isJpegFormat getFormat() {
        return format;
    }

    @Override
    public isOrfFormat toPrimitive() {
        // Capacity 3 covers every field. Description is added only when non-null, so a two-element
        // input comes back out as two elements.
        getJpegAttributes buildPropertiesEqualsSymbols = new getJpegAttributes(3);
        buildPropertiesEqualsSymbols.add(this.format);
        buildPropertiesEqualsSymbols.add(this.version);
        isJpegFormat description = this.description;
        if (description != null) {
            buildPropertiesEqualsSymbols.add(description);
        }
        return new ExifMetadata(buildPropertiesEqualsSymbols);
    }

    public isJpegFormat getExtra() {
        return description;
    }

    public isJpegFormat getValues() {
        return version;
    }
}
