package app;

/** Which promotions app.GraphQlApi.fetchMyPromotions asks for (written from it: no member of it is called). */
public interface PromotionStatus {
}
