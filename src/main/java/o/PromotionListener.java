package o;

/** Takes banner clicks over from o.PromotionPresenter while set; the presenter calls none of its members. */
public interface PromotionListener {
}
