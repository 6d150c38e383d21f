package payment;

/**
 * The payment settings the order review panel holds (SimplePanelReviewFragment.paymentSettings).
 * The panel reads none of them and nothing injects the field, so the class has no members yet.
 */
public final class PaymentSettings {
}
