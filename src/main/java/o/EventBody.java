/*
 * Event payload pairing a name with a property map; equality, hashing and printing all use both
 * fields.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class EventBody
{
	@o.JsonName(value = "eventName")
	private final String eventName;
	
	@o.JsonName(value = "props")
	private Map<String, ?> props;

	public EventBody(String eventName, Map<String, ?> props) {
		this.eventName = eventName;
		this.props = props;
	}

	/**
	 * Bit 1 of i replaces eventName with an empty string, and bit 2 replaces props with a new
	 * empty HashMap. For example, i = 2 keeps the name and drops the given map.
	 */
	public EventBody(String eventName, Map props, int i) {
		this((i & 1) != 0? "" : eventName, (i & 2) != 0? (Map) new HashMap() : props);
	}

	/**
	 * Flags 3 set both bits, so the result has an empty name and an empty map rather than nulls.
	 */
	public EventBody() {
		this(null, null, 3);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof EventBody)) {
			return false;
		}
		EventBody widget = (EventBody) other;
		if (!Objects.equals(eventName, widget.eventName)) {
			return false;
		}
		if (!Objects.equals(props, widget.props)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Null fields hash as 0, matching equals, which accepts null fields.
		return (Objects.hashCode(eventName) * 31) + Objects.hashCode(props);
	}

	@Override
	public String toString() {
		// props is printed under the label params.
		return "EventBody(eventName=" + eventName + ", params=" + props + ')';
	}
}
