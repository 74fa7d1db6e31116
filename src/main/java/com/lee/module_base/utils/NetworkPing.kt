package com.lee.module_base.utils

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * пинг
 */
object NetworkPing {
    /**
     * Every ping loop shares this Job, and pingCancle cancels all of them. The Job itself stays
     * active, so later ping calls start new loops.
     */
    private val job = Job()
    val scope = CoroutineScope(job)
    private const val TAG = "PING-SJSX:"

    /**
     * @param needPingMesssage 是否需要保存Ping过程中的日志信息？耗时操作，默认false
     * @param ip Ping的IP地址或主机名
     * @param count Ping包数量
     * @param whileTime Ping之后的多长时间进行下一次Ping动作，单位：毫秒
     */
    @JvmStatic
    fun ping(
        count: Int = 1,
        outTime: Int = 3,
        ip: String = "www.baidu.com",
        whileTime:Long = 1500L,
        needPingMesssage: Boolean = false,
        pingMessage: (message: String) -> Unit = {},
        pingSuccess: (ping: Boolean) -> Unit,
    ) {
        scope.launch {
            //ping -c <Ping包数量> -W <每个Ping包的超时时间> <目标IP地址或主机名>
            val command = "ping -c $count -W $outTime $ip"
            println(command)
            // The first ping waits whileTime first. With the defaults that is 1.5 s, then up to 3
            // s of ping, then another 1.5 s pause.
            delay(whileTime)
            //开始ping
            while (true) {
                val process = Runtime.getRuntime().exec(command)
                val reader = BufferedReader(InputStreamReader(process.inputStream))
                // waitFor blocks the thread. Cancellation is only seen at delay, not while ping
                // runs.
                val isSuccess = process.waitFor() == 0
                if (isSuccess) {
                    pingSuccess(true)
                    if (needPingMesssage) {
                        val result = StringBuilder()
                        while (true) {
                            val line = reader.readLine() ?: break
                            result.append(line)
                            result.append("\n")
                        }
                        Log.d(TAG, result.toString())
                        pingMessage(result.toString())
                    }
                } else {
                    pingSuccess(false)
                }
                reader.close()
                process.destroy()
                delay(whileTime)
            }
        }
    }

    @JvmStatic
    public fun pingIp() {
        println("sampleuser1223344w4qw34q3")
        // pingSuccess cancels the ping loops first, but pingMessage still runs because no suspension
        // point comes in between. The first result also stops every other caller's loop.
        ping(count = 1, outTime = 3, ip = "www.baidu.com", whileTime = 1500L,
            needPingMesssage = true,
            pingMessage = { message -> println("ping message :$message"); pingCancle() },
            pingSuccess = { b -> println("connect success :$b"); pingCancle() })
    }

    /**
     * 停止ping
     */
    fun pingCancle() {
        job.cancelChildren()
    }
}
