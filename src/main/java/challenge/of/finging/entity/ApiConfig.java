/*
 * Holds a base URL constant and two relative API path constants.
 */
package challenge.of.finging.entity;

public class ApiConfig {

    public static final String baseUrl="http://advert.example/m/";
    public static final String queryConfigByKey="api/queryConfigByKey";
    public static final String getPolicyInfo="api/getPolicyInfo";



}
