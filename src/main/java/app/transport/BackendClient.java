/*
 * Contract for building a response from a request and for rewriting single events.
 */
package app.transport;

import k5.m_2;

public interface BackendClient {

    BackendResponseBase buildResponse(BackendRequestBase measurements);

    m_2 transformEvent(m_2 event);
}
