/*
 * Policy reply with public code and msg fields and a nested Obj that carries only privContent; the
 * constants name the code values 200, 0 and 1.
 */
package challenge.of.finging.entity;

public class PolicyModel {

    public int code;
    public Obj obj;
    public String msg;
    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;
    public static final int USEREXISTCODE = 1;

    public static class Obj {

        public String privContent;
    }
}
