package tariffmodel;

import java.util.List;

/**
 * A section of a tariff's description for one region: its header lines, its params and, for the
 * airports, its expandable groups.
 */
public final class TariffHeader {
    public String cityName;
    public String title;
    public List<TariffParam> params;
    public List<TariffGroup> groups;
}
