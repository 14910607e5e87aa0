/*
 * Wraps raw decoded values in one of six typed variants that share a public value field.
 * Factory.create chooses the variant by runtime type. NullValue is a singleton that the factory
 * never produces. Every variant except NullValue compares equal only to the same variant holding
 * an equal value and hashes by that value, so StringValue("1") and NumberValue(1) differ.
 */
package o;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract sealed class JsonValue<T>
{
	public final T value;

	/**
	 * Private, so only the nested variants can extend the class.
	 */
	private JsonValue(T value)
	{
		super();
		this.value = value;
	}

	/**
	 * Holds a Factory instance, though create is static and can also be called through the class.
	 */
	public static final Factory FACTORY = new Factory();

	public static final class NumberValue extends JsonValue<Number>
	{
		public NumberValue(Number value)
		{
			super(value);
		}

		@Override
		public boolean equals(final Object other)
		{
			if(this == other) {
				return true;
			}
			else if(!(other instanceof final NumberValue given)) {
				return false;
			}
			else if(!Objects.equals(value, given.value)) {
				return false;
			}
			else {
				return true;
			}
		}

		@Override
		public int hashCode()
		{
			return value.hashCode();
		}
	}

	public static final class MapValue extends JsonValue<Map<String, ?>>
	{
		public MapValue(Map<String, ?> value)
		{
			super(value);
		}

		@Override
		public boolean equals(final Object other)
		{
			if(this == other) {
				return true;
			}
			else if(!(other instanceof final MapValue given)) {
				return false;
			}
			else if(!Objects.equals(value, given.value)) {
				return false;
			}
			else {
				return true;
			}
		}

		@Override
		public int hashCode()
		{
			return value.hashCode();
		}
	}

	public static final class StringValue extends JsonValue<String>
	{
		public StringValue(String value)
		{
			super(value);
		}

		@Override
		public boolean equals(final Object other)
		{
			if(this == other) {
				return true;
			}
			else if(!(other instanceof final StringValue given)) {
				return false;
			}
			else if(!Objects.equals(value, given.value)) {
				return false;
			}
			else {
				return true;
			}
		}

		@Override
		public int hashCode()
		{
			return value.hashCode();
		}
	}

	public static final class ListValue extends JsonValue<List<?>>
	{
		public ListValue(List<?> value)
		{
			super(value);
		}

		@Override
		public boolean equals(final Object other)
		{
			if(this == other) {
				return true;
			}
			else if(!(other instanceof final ListValue given)) {
				return false;
			}
			else if(!Objects.equals(value, given.value)) {
				return false;
			}
			else {
				return true;
			}
		}

		@Override
		public int hashCode()
		{
			return value.hashCode();
		}
	}

	public static final class BooleanValue extends JsonValue<Boolean>
	{
		public BooleanValue(boolean value)
		{
			// The primitive is boxed to Boolean to fit the generic value field.
			super(value);
		}

		@Override
		public boolean equals(final Object other)
		{
			if(this == other) {
				return true;
			}
			else if(!(other instanceof final BooleanValue given)) {
				return false;
			}
			else if(!Objects.equals(value, given.value)) {
				return false;
			}
			else {
				return true;
			}
		}

		@Override
		public int hashCode()
		{
			return value.hashCode();
		}
	}

	public static final class NullValue extends JsonValue<NullMarker>
	{
		/**
		 * Without an equals override, NullValue compares by identity. That works because the
		 * private constructor allows only this one instance.
		 */
		public static final NullValue INSTANCE = new NullValue();

		private NullValue()
		{
			super(NullMarker.INSTANCE);
		}
	}

	public static final class Factory
	{
		private Factory()
		{
		}

		/**
		 * Checks run in the order Map, List, Boolean, BigDecimal, Number. BigDecimal must come
		 * before Number because it is itself a Number, and it alone goes through
		 * NumberConversions.fromBigDecimal. Any other type becomes a StringValue of its toString;
		 * for example, the Character 'a' gives StringValue("a").
		 */
		public static JsonValue<?> create(Object value)
		{
			return (value instanceof Map?
				new MapValue((Map) value) :
				value instanceof List? new ListValue((List) value) :
				value instanceof Boolean? new BooleanValue((boolean) (Boolean) value) :
				value instanceof BigDecimal? new NumberValue(
					NumberConversions.fromBigDecimal((BigDecimal) value)
				) :
				value instanceof Number?
					new NumberValue((Number) value) :
					new StringValue(value.toString()
				)
			);
		}
	}
}
