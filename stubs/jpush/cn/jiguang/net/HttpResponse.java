/* Stand-in for JCore's HttpResponse: a plain answer bean the app parses JSON into with Gson and extends, written for this project. */
package cn.jiguang.net;

import java.io.Serializable;

public class HttpResponse implements Serializable {
    public String status;

    public HttpResponse() {}
}
