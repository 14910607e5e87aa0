/*
 * Expandable list item contract: an ExpandState, a count, reset, and a listener chained through
 * getNext.
 */
package fonts;

public interface ListItemExpander {

	void setListener(ListItemExpander.Listener listner);
	
	int getCount();
	
	void reset();
	
	void setState(ExpandState s);
	
	ExpandState getState();
	
	public interface Listener {
		ExpandState getExpandMax();
		
		Listener getNext();
	}
}
