// The engagement SDK's background job under the name app/push2/MoEngageManager uses (a stand-in, ap.JobRecord).
package jobs

typealias JobRecord = ap.JobRecord
