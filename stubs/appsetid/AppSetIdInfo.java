// Stand-in for Play services' AppSetIdInfo (under the app-side package name "appsetid").
package appsetid;

public class AppSetIdInfo {
    public final String id;
    public final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
