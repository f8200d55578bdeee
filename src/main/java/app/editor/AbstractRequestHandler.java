/*
 * Abstract base for handlers that map a RequestData to a List, passing 2 to BaseHandler.
 */
package app.editor;

import java.util.List;

import app.errors.HandlerException;
import app.input.RequestData;
import app.view.BaseHandler;

public abstract class AbstractRequestHandler extends BaseHandler {
    public AbstractRequestHandler() {
        super(2);
    }

    public abstract List handleRequest(RequestData request) throws HandlerException;

}
