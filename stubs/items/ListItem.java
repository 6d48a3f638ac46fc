// Stand-in for androidx.navigation's NavDestination as NavGraph's iterator sees it (its parent setter is internal): the graph that owns it.
package items;

public class ListItem {
    public Object owner;
}
