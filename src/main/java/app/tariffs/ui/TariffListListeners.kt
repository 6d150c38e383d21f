package app.tariffs.ui

/**
 * The listeners each tariff card hands its TariffListAdapter: the section header, group and param
 * rows react to nothing yet.
 */
class TariffPriceDelegate {
    class Builder : SectionViewHolder.HeaderListener
}

class TariffServiceDelegate {
    class Builder : ExpandableGroupViewHolder.GroupListener
}

class ChooseAddressContent {
    class Builder : ListViewHolder.ParamListener
}
