// Stand-in for the NetEase IM server and the IM SDK's client state, in memory: users and tokens,
// friends, teams and members, message histories and recent contacts per account, stick-top and
// notify flags, offline custom notifications, the logged-in account and the observers it registered.
// The SDK/UIKit stand-ins (NIMClient services, *Repo, IMKitClient) call it for the logged-in account.
// The backend stand-in calls its server API (addUser ... broadcast) as the real backend calls the
// IM server. Observers and page listeners run on the main thread.
package com.netease.nimlib.server

import android.os.Handler
import android.os.Looper
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.BroadcastMessage
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import com.netease.yunxin.kit.chatkit.model.ConversationInfo
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.netease.yunxin.kit.corekit.im.model.EventObserver
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

object NimServer {
    const val OK = 200
    const val LOGIN_FAILED = 302
    const val NOT_FOUND = 404
    const val NO_PERMISSION = 802
    const val TEAM_NOT_EXIST = 803
    const val NOT_IN_TEAM = 804
    const val MUTED = 806
    const val NOT_LOGGED_IN = 1000

    private val users = LinkedHashMap<String, NimUserInfo>()
    private val tokens = HashMap<String, String>()
    private val friends = HashMap<String, MutableSet<String>>()
    private val teams = LinkedHashMap<String, Team>()
    private val members = HashMap<String, LinkedHashMap<String, TeamMember>>()
    private val histories = HashMap<String, MutableMap<String, MutableList<IMMessage>>>()
    private val recents = HashMap<String, LinkedHashMap<String, ConversationInfo>>()
    private val stickTops = HashMap<String, LinkedHashMap<String, StickTopSessionInfo>>()
    private val mutedSessions = HashMap<String, MutableSet<String>>()
    private val offline = HashMap<String, MutableList<CustomNotification>>()
    private var nextTid = 10001L

    /** The logged-in account, null before login. */
    @Volatile
    var account: String? = null
        private set
    private var chatting: String? = null

    val notificationObservers = CopyOnWriteArrayList<Observer<CustomNotification>>()
    val broadcastObservers = CopyOnWriteArrayList<Observer<BroadcastMessage>>()
    val receiveObservers = CopyOnWriteArrayList<EventObserver<List<IMMessageInfo>>>()
    private val listeners = CopyOnWriteArrayList<Runnable>()

    private fun key(type: SessionTypeEnum, id: String?) = "${type.name}/$id"
    private fun now() = System.currentTimeMillis()
    private fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    // ---- server API for the backend stand-in ----

    /** Registers the account or updates its card; token null keeps (or makes) one. Returns the token. */
    @Synchronized
    fun addUser(accid: String, name: String?, avatar: String?, token: String?): String {
        val user = users.getOrPut(accid) { NimUserInfo(accid, name, avatar) }
        user.name = name
        user.avatar = avatar
        token?.let { tokens[accid] = it }
        changed()
        return tokens.getOrPut(accid) { UUID.randomUUID().toString() }
    }

    @Synchronized
    fun addFriend(a: String, b: String) {
        friends.getOrPut(a) { HashSet() }.add(b)
        friends.getOrPut(b) { HashSet() }.add(a)
        changed()
    }

    @Synchronized
    fun removeFriend(a: String, b: String) {
        friends[a]?.remove(b)
        friends[b]?.remove(a)
        changed()
    }

    /** Creates a team owned by owner with the other accounts as members; returns its tid. */
    @Synchronized
    fun createTeam(owner: String, name: String?, icon: String?, accounts: Collection<String>): String {
        val tid = (nextTid++).toString()
        teams[tid] = Team(tid, owner, name, icon)
        members[tid] = LinkedHashMap<String, TeamMember>().also { map ->
            map[owner] = TeamMember(tid, owner, TeamMember.OWNER)
            accounts.filter { it != owner }.forEach { map[it] = TeamMember(tid, it, TeamMember.NORMAL) }
        }
        changed()
        return tid
    }

    /** Sets the fields that are not null; false for an unknown team. */
    @Synchronized
    fun updateTeam(tid: String, name: String?, icon: String?, announcement: String?, extServer: String?): Boolean {
        val team = teams[tid] ?: return false
        name?.let { team.name = it }
        icon?.let { team.icon = it }
        announcement?.let { team.announcement = it }
        extServer?.let { team.extServer = it }
        changed()
        return true
    }

    /** Makes the team's members exactly these accounts with these roles (0, 1, 2); mute flags stay. */
    @Synchronized
    fun setMembers(tid: String, roles: Map<String, Int>): Boolean {
        val map = members[tid] ?: return false
        map.keys.retainAll(roles.keys)
        roles.forEach { (accid, role) -> map.getOrPut(accid) { TeamMember(tid, accid, role) }.role = role }
        changed()
        return true
    }

    /** Removes the team, its members and every member's conversation with it. */
    @Synchronized
    fun dismissTeam(tid: String): Boolean {
        teams.remove(tid) ?: return false
        members.remove(tid)
        recents.values.forEach { it.remove(key(SessionTypeEnum.Team, tid)) }
        changed()
        return true
    }

    /** A text message from any account (e.g. the system account's notices); null if it fails. */
    fun sendText(from: String, type: SessionTypeEnum, to: String, text: String): IMMessage? {
        val message = MessageBuilder.createTextMessage(to, type, text)
        message.fromAccount = from
        return if (deliver(message) == OK) message else null
    }

    /** A P2P custom notification from any account; kept for the receiver until it logs in. */
    fun sendCustomNotification(from: String, to: String, content: String) {
        val n = CustomNotification()
        n.fromAccount = from
        n.sessionId = to
        n.sessionType = SessionTypeEnum.P2P
        n.content = content
        n.setSendToOnlineUserOnly(false)
        deliverNotification(n)
    }

    /** A broadcast to the online account. */
    fun broadcast(from: String, content: String) {
        val message = BroadcastMessage(from, content, now())
        if (account != null) post { broadcastObservers.forEach { it.onEvent(message) } }
    }

    /** Forgets every user, team and message (the observers stay). */
    @Synchronized
    fun reset() {
        listOf(users, tokens, friends, teams, members, histories, recents, stickTops, mutedSessions, offline)
            .forEach { it.clear() }
        account = null
        chatting = null
        changed()
    }

    // ---- client side: the logged-in account ----

    /** A fresh client (IMKitClient.init): logged out, no observers. */
    @Synchronized
    fun startClient() {
        account = null
        chatting = null
        notificationObservers.clear()
        broadcastObservers.clear()
        receiveObservers.clear()
    }

    fun <T> observe(list: MutableList<T>, observer: T, register: Boolean) {
        if (!register) list.remove(observer) else if (!list.contains(observer)) list.add(observer)
    }

    /** Page listeners: run on the main thread after any change. */
    fun addListener(listener: Runnable) = listeners.add(listener)

    fun removeListener(listener: Runnable) = listeners.remove(listener)

    fun changed() = listeners.forEach { post { it.run() } }

    @Synchronized
    fun login(accid: String?, token: String?): Int {
        if (accid == null || tokens[accid] == null || tokens[accid] != token) return LOGIN_FAILED
        account = accid
        offline.remove(accid)?.forEach { n -> post { notificationObservers.forEach { it.onEvent(n) } } }
        changed()
        return OK
    }

    @Synchronized
    fun logout() {
        account = null
        chatting = null
        changed()
    }

    @Synchronized
    fun users(accounts: List<String>): List<NimUserInfo> = accounts.mapNotNull { users[it] }

    /** The account's card, or one named after the account when it has none. */
    @Synchronized
    fun userOrAccount(accid: String): UserInfo = users[accid] ?: NimUserInfo(accid, accid, null)

    @Synchronized
    fun updateMyInfo(name: String?, avatar: String?): Int {
        val user = account?.let { users[it] } ?: return NOT_LOGGED_IN
        name?.let { user.name = it }
        avatar?.let { user.avatar = it }
        changed()
        return OK
    }

    @Synchronized
    fun isFriend(accid: String?): Boolean = friends[account]?.contains(accid) == true

    @Synchronized
    fun team(tid: String?): Team? = teams[tid]

    @Synchronized
    fun member(tid: String?, accid: String?): TeamMember? = members[tid]?.get(accid)

    /** A manager mutes members; the owner mutes members and managers. */
    @Synchronized
    fun muteMember(tid: String?, accid: String?, mute: Boolean): Int {
        val map = members[tid] ?: return TEAM_NOT_EXIST
        val me = map[account] ?: return NOT_IN_TEAM
        val target = map[accid] ?: return NOT_IN_TEAM
        if (me.role == TeamMember.NORMAL || target.role >= me.role) return NO_PERMISSION
        target.isMute = mute
        changed()
        return OK
    }

    @Synchronized
    fun muteAll(tid: String?, mute: Boolean): Int {
        val team = teams[tid] ?: return TEAM_NOT_EXIST
        val me = member(tid, account) ?: return NOT_IN_TEAM
        if (me.role == TeamMember.NORMAL) return NO_PERMISSION
        team.isAllMute = mute
        changed()
        return OK
    }

    @Synchronized
    fun dismissByMe(tid: String?): Int {
        if (teams[tid] == null) return TEAM_NOT_EXIST
        val me = member(tid, account) ?: return NOT_IN_TEAM
        if (me.role != TeamMember.OWNER) return NO_PERMISSION
        dismissTeam(tid!!)
        return OK
    }

    /** Sends from the logged-in account. */
    fun send(message: IMMessage): Int {
        val me = account
        if (me == null) {
            message.status = MsgStatusEnum.fail
            return NOT_LOGGED_IN
        }
        message.fromAccount = me
        return deliver(message)
    }

    private fun sessionIdFor(owner: String, m: IMMessage): String =
        if (m.sessionType == SessionTypeEnum.P2P && owner != m.fromAccount) m.fromAccount else m.target

    private fun append(owner: String, m: IMMessage, unread: Boolean) {
        val sid = sessionIdFor(owner, m)
        val k = key(m.sessionType, sid)
        histories.getOrPut(owner) { HashMap() }.getOrPut(k) { ArrayList() }.add(m)
        val recent = recents.getOrPut(owner) { LinkedHashMap() }.getOrPut(k) { ConversationInfo(sid, m.sessionType) }
        recent.lastMessage = m
        if (unread) recent.unreadCount = recent.unreadCount + 1
    }

    /** Stores the message for the sender and every receiver; a failed one only for the sender. */
    @Synchronized
    private fun deliver(m: IMMessage): Int {
        val from = m.fromAccount
        m.time = now()
        histories[from]?.get(key(m.sessionType, sessionIdFor(from, m)))?.removeAll { it.uuid == m.uuid }
        var code = OK
        var receivers: Collection<String> = emptyList()
        if (m.sessionType == SessionTypeEnum.P2P) {
            if (users.containsKey(m.target)) receivers = listOf(m.target) - from else code = NOT_FOUND
        } else {
            val team = teams[m.target]
            val sender = members[m.target]?.get(from)
            code = when {
                team == null -> TEAM_NOT_EXIST
                sender == null -> NOT_IN_TEAM
                sender.isMute || (team.isAllMute && sender.role == TeamMember.NORMAL) -> MUTED
                else -> OK
            }
            if (code == OK) receivers = members[m.target]!!.keys - from
        }
        m.status = if (code == OK) MsgStatusEnum.success else MsgStatusEnum.fail
        append(from, m, false)
        for (owner in receivers) {
            append(owner, m, !(owner == account && chatting == key(m.sessionType, sessionIdFor(owner, m))))
        }
        if (account in receivers) {
            val info = listOf(IMMessageInfo(m, users[from]))
            post { receiveObservers.forEach { it.onEvent(info) } }
        }
        changed()
        return code
    }

    /** A local tip message in the logged-in account's session. */
    @Synchronized
    fun saveLocalTip(sessionId: String, type: SessionTypeEnum, text: String) {
        val me = account ?: return
        val tip = IMMessage(sessionId, type, com.netease.nimlib.sdk.msg.constant.MsgTypeEnum.tip, text, null)
        tip.fromAccount = me
        tip.time = now()
        tip.status = MsgStatusEnum.success
        append(me, tip, false)
        changed()
    }

    private fun refreshRecents(owner: String) {
        recents[owner]?.forEach { (k, recent) ->
            val last = histories[owner]?.get(k)?.lastOrNull()
            if (recent.lastMessage != last) recent.lastMessage = last
        }
    }

    /** Takes the message back from every account's history. */
    @Synchronized
    fun revoke(m: IMMessage): Int {
        if (account == null) return NOT_LOGGED_IN
        histories.forEach { (owner, map) ->
            map.values.forEach { list -> list.removeAll { it.uuid == m.uuid } }
            refreshRecents(owner)
        }
        changed()
        return OK
    }

    @Synchronized
    fun deleteLocal(m: IMMessage) {
        val me = account ?: return
        histories[me]?.values?.forEach { list -> list.removeAll { it.uuid == m.uuid } }
        refreshRecents(me)
        changed()
    }

    @Synchronized
    fun clearHistory(sessionId: String?, type: SessionTypeEnum, keepRecent: Boolean) {
        val me = account ?: return
        histories[me]?.remove(key(type, sessionId))
        if (!keepRecent) recents[me]?.get(key(type, sessionId))?.lastMessage = null
        changed()
    }

    @Synchronized
    fun clearAllHistory(clearRecent: Boolean) {
        val me = account ?: return
        histories.remove(me)
        if (clearRecent) recents.remove(me) else recents[me]?.values?.forEach { it.lastMessage = null }
        changed()
    }

    @Synchronized
    fun deleteRecent(sessionId: String?, type: SessionTypeEnum) {
        recents[account ?: return]?.remove(key(type, sessionId))
        changed()
    }

    @Synchronized
    fun messages(sessionId: String?, type: SessionTypeEnum): List<IMMessage> =
        ArrayList(histories[account]?.get(key(type, sessionId)) ?: emptyList())

    /** The logged-in account's conversations: stick-top first, then the latest first. */
    @Synchronized
    fun recentList(): List<ConversationInfo> {
        val tops = stickTops[account] ?: emptyMap<String, StickTopSessionInfo>()
        return (recents[account]?.entries ?: emptySet())
            .sortedWith(compareBy({ !tops.containsKey(it.key) }, { -it.value.time }))
            .map { it.value }
    }

    /** The session the logged-in account has open (null: none); opening it clears its unread count. */
    @Synchronized
    fun setChatting(sessionId: String?, type: SessionTypeEnum) {
        chatting = sessionId?.let { key(type, it) }
        recents[account]?.get(chatting)?.unreadCount = 0
        changed()
    }

    @Synchronized
    fun addStickTop(sessionId: String, type: SessionTypeEnum, ext: String?): StickTopSessionInfo? {
        val me = account ?: return null
        val info = stickTops.getOrPut(me) { LinkedHashMap() }
            .getOrPut(key(type, sessionId)) { StickTopSessionInfo(sessionId, type, ext, now()) }
        changed()
        return info
    }

    @Synchronized
    fun removeStickTop(sessionId: String?, type: SessionTypeEnum): Boolean {
        val removed = stickTops[account]?.remove(key(type, sessionId)) != null
        changed()
        return removed
    }

    @Synchronized
    fun isStickTop(sessionId: String?, type: SessionTypeEnum): Boolean =
        stickTops[account]?.containsKey(key(type, sessionId)) == true

    @Synchronized
    fun setNotify(sessionId: String?, type: SessionTypeEnum, notify: Boolean): Int {
        val me = account ?: return NOT_LOGGED_IN
        val set = mutedSessions.getOrPut(me) { HashSet() }
        if (notify) set.remove(key(type, sessionId)) else set.add(key(type, sessionId))
        changed()
        return OK
    }

    @Synchronized
    fun isMuted(sessionId: String?, type: SessionTypeEnum): Boolean =
        mutedSessions[account]?.contains(key(type, sessionId)) == true

    /** Sends from the logged-in account to a P2P account or to a team's other members. */
    fun sendCustomNotification(n: CustomNotification) {
        n.fromAccount = account ?: return
        deliverNotification(n)
    }

    @Synchronized
    private fun deliverNotification(n: CustomNotification) {
        val targets = if (n.sessionType == SessionTypeEnum.Team) {
            (members[n.sessionId]?.keys ?: emptySet<String>()) - n.fromAccount
        } else setOf(n.sessionId)
        for (target in targets) {
            if (target == account) post { notificationObservers.forEach { it.onEvent(n) } }
            else if (!n.isSendToOnlineUserOnly) offline.getOrPut(target) { ArrayList() }.add(n)
        }
    }
}
