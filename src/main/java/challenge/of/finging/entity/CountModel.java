/*
 * Mutable pair of public int values, x and y, set at construction.
 */
package challenge.of.finging.entity;

public class CountModel {
    public int x, y;

    public CountModel(int x, int y){
        this.x = x;
        this.y = y;
    }
}
