package tariffmodel;

/**
 * One line of a tariff's description: the name on the left and its price or value on the right.
 */
public final class TariffParam {
    public String left;
    public String right;
}
