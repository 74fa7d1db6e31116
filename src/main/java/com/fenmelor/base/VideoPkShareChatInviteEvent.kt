/*
 * An empty class with no fields, so only its type carries meaning.
 */
package com.fenmelor.base

class VideoPkShareChatInviteEvent
