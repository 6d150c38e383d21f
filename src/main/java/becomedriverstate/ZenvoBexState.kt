package becomedriverstate

/**
 * Progress of a leave-request on the become-a-driver screen: DEFAULT before any, LOADING while
 * it is sent, SUCCESS once the server has it, WAITING after a failure.
 */
enum class ZenvoBexState {
    DEFAULT,
    WAITING,
    LOADING,
    SUCCESS
}
