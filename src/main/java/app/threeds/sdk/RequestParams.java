package app.threeds.sdk;

/**
 * Values are keyed by group and parameter name together, not by name alone.
 */
public interface RequestParams {
    /**adds a parameter to the {@link RequestParams} object
     * @Param {String} group
     * @Param {String} param
     * @Param {String} value*/
    void addParam(String group, String param, String value);
    /**returns the value of the parameter that is in the given group
     * @Param {String} group
     * @Param {String} param*/
    String getParamValue(String group,String param);
}
