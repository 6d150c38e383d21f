package tariffmodel;

import java.util.List;

/**
 * An expandable group of a tariff section (an airport with its rates).
 */
public final class TariffGroup {
    public String title;
    public List<TariffParam> items;
}
