// Stand-in for RongCloud IMKit's io.rong.imkit.emoticon.IEmoticonTab: an emoticon board tab (none are offered here).
package io.rong.imkit.emoticon;

public interface IEmoticonTab {
}
