package common

typealias InstanceSource = javax.inject.Provider<Any>
