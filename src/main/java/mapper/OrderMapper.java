package mapper;

/**
 * The main activity's order mapper: the activity component builds one per activity (its
 * SwitchingProvider case 4) and MainActivity's injection resolves it; nothing calls into it yet.
 */
public final class OrderMapper {
}
