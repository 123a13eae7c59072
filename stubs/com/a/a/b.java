// Stand-in for the view-animation library's listener: a(animation) is called when it ends.
package com.a.a;

public interface b {

    void a(a animation);
}
